// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry).
package com.chad.library.adapter.base.entity;

/** Nothing reads the rows' fields, so they are not kept. */
public abstract class SectionEntity<T> {
    public SectionEntity(boolean isHeader, String header) {
    }

    public SectionEntity(T t) {
    }
}
