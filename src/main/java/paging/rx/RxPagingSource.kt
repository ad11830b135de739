/*
 * Loads one Firebase page for the paging library. It casts itself to FirebasePagingSource, picks a
 * query by key, and hands the task to PageLoadOnSubscribe inside a Single on the IO scheduler,
 * which load awaits.
 */
package paging.rx

import androidx.paging.PagingSource

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.rx3.await

import source.FirebasePagingSource
import source.PageLoadOnSubscribe

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

  final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
    // the page query of the Firebase source is built here directly
    val source = this as FirebasePagingSource
    // With no key, the first loadSize children are read. With a key, startAt includes that child
    // itself, so one more child is requested, for example 21 for a loadSize of 20.
    val task: Task<DataSnapshot> = when (val key = params.key) {
      null -> source.query.limitToFirst(params.loadSize).get()
      else -> source.query.startAt(null, key as String).limitToFirst(params.loadSize + 1).get()
    }
    // Any error in the Single becomes LoadResult.Error, so await returns it rather than throwing.
    @Suppress("UNCHECKED_CAST")
    val single = (
      Single.create(PageLoadOnSubscribe(source, task, params)).subscribeOn(Schedulers.io())
    ).onErrorReturn { LoadResult.Error(it) } as Single<LoadResult<Key, Value>>
    return single.await()
  }
}
