/*
 * Generic callback that passes the clicked item and its position.
 */
package com.brilafen.adult.view;

public interface OnItemClickListener<T> {
    void onItemClick(T object, int position);
}
