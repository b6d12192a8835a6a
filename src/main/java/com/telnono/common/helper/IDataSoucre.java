/*
 * Paged source contract: restart, next page, reload current page, and whether more remains.
 */
package com.telnono.common.helper;

public interface IDataSoucre<T> {
     void refresh(LoadListener<T> listener);
     void loadMore(LoadListener<T> listener);
     void loadData(LoadListener<T> listener);

    boolean hasMore();

}
