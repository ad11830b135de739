/*
 * Outlives rotations of the activity that holds it, so the injected reference factory, the
 * viewer's current adapter and the scroll flag survive. ImageActivity replaces the adapter and
 * resets the flag in each onCreate.
 */
package com.raldabex.architecturedesign.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.firebase.ui.database.paging.FirebaseRecyclerPagingAdapter;

import app.database.DatabaseReferenceFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gives the category lists and the picture viewer their database references; keeps the viewer's
 * paging adapter and whether its first scroll has started.
 */
public final class BaseViewModel extends ViewModel {
    public final DatabaseReferenceFactory databaseReferenceFactory;
    public FirebaseRecyclerPagingAdapter<?, ?> adapter;
    public final AtomicBoolean scrollStarted = new AtomicBoolean(false);

    public BaseViewModel(DatabaseReferenceFactory databaseReferenceFactory) {
        this.databaseReferenceFactory = databaseReferenceFactory;
    }
}
