/*
 * Supplies the base query and a null refresh key; no page boundaries are kept here, because each
 * load receives its start key in its params.
 */
package source;

import androidx.paging.PagingState;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import paging.rx.RxPagingSource;

/**
 * Pages the children of query in key order; a page's key is the key of the child it starts at.
 * RxPagingSource's load builds the page queries from query.
 */
public final class FirebasePagingSource extends RxPagingSource<String, DataSnapshot> {
    /**
     * The unpaged base query that every page query starts from; it never changes once the source
     * is built.
     */
    public final Query query;

    public FirebasePagingSource(Query query) {
        this.query = query;
    }

    // Every refresh starts again from the first child.
    @Override
    public String getRefreshKey(PagingState<String, DataSnapshot> state) {
        return null;
    }
}
