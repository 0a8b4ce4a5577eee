/*
 * Wraps a PackageEntity as a row of a sectioned list, or stands as a header row with a title, and
 * adds a checked flag that starts false and changes only through setChecked.
 */
package com.brilafen.adult.transaction.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionPackageEntity extends SectionEntity<PackageEntity> {

    private boolean isChecked;

    public SectionPackageEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionPackageEntity(PackageEntity packageEntity) {
        super(packageEntity);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
