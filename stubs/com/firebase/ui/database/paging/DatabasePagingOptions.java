// Stand-in for FirebaseUI's DatabasePagingOptions (firebase-ui-database, not served here): a query's pages, their model class, the lifecycle owner.
package com.firebase.ui.database.paging;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import kotlinx.coroutines.flow.Flow;

import source.FirebasePagingSource;

public final class DatabasePagingOptions<T> {
    public final Flow<PagingData<DataSnapshot>> data;
    public final Class<T> modelClass;
    public final LifecycleOwner owner;

    private DatabasePagingOptions(Flow<PagingData<DataSnapshot>> data, Class<T> modelClass, LifecycleOwner owner) {
        this.data = data;
        this.modelClass = modelClass;
        this.owner = owner;
    }

    public static final class Builder<T> {
        private Flow<PagingData<DataSnapshot>> data;
        private Class<T> modelClass;
        private LifecycleOwner owner;

        public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public Builder<T> setQuery(Query query, PagingConfig config, Class<T> modelClass) {
            // Pages come from this program's FirebasePagingSource, whereas FirebaseUI builds its
            // own DatabasePagingSource for the query.
            this.data = new Pager<String, DataSnapshot>(config, () -> new FirebasePagingSource(query)).getFlow();
            this.modelClass = modelClass;
            return this;
        }

        public DatabasePagingOptions<T> build() {
            // Pages already loaded are kept for the owner's life, so a restarted listener shows them again.
            return new DatabasePagingOptions<>(CachedPagingDataKt.cachedIn(data, LifecycleOwnerKt.getLifecycleScope(owner)), modelClass, owner);
        }
    }
}
