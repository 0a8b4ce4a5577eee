/*
 * Holds three separate package lists in _1v1, _1v3 and _1v6, each read and written only through
 * its own getter and setter. Any of them may be null until it is set.
 */
package com.brilafen.adult.transaction.entity;

import java.util.List;

public class PackagesEntity {

    private List<PackageEntity> _1v1;
    private List<PackageEntity> _1v3;
    private List<PackageEntity> _1v6;

    public List<PackageEntity> get_1v1() {
        return _1v1;
    }

    public void set_1v1(List<PackageEntity> _1v1) {
        this._1v1 = _1v1;
    }

    public List<PackageEntity> get_1v3() {
        return _1v3;
    }

    public void set_1v3(List<PackageEntity> _1v3) {
        this._1v3 = _1v3;
    }

    public List<PackageEntity> get_1v6() {
        return _1v6;
    }

    public void set_1v6(List<PackageEntity> _1v6) {
        this._1v6 = _1v6;
    }
}
