/*
 * Serves by kind either the shared SessionManager (kind 0) or a new BaseViewModel built from a
 * DatabaseReferenceFactory taken from a wrapped Provider.
 */
package app.di;

import com.google.firebase.perf.session.SessionManager;
import com.raldabex.architecturedesign.ui.viewmodel.BaseViewModel;

import app.database.DatabaseReferenceFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseViewModelProvider implements Provider {
    public final Object source;
    public final int kind;

    public BaseViewModelProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AppDependencies appDependencies = (AppDependencies) this.source;
                // The dependencies are only null-checked; the session manager comes from the
                // static getInstance.
                Objects.requireNonNull(appDependencies);
                SessionManager sessionManager = SessionManager.getInstance();
                Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable @Provides method");
                return sessionManager;
            }
            default: {
                // The wrapped provider is queried on every call, and a result of the wrong type
                // fails with ClassCastException.
                DatabaseReferenceFactory databaseReference = (DatabaseReferenceFactory) ((Provider) this.source).get();
                return new BaseViewModel(databaseReference);
            }
        }
    }
}
