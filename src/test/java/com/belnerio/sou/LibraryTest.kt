/*
 * Robolectric tests of shared pieces: numeric helpers, the adapter library's load-more footer, the
 * ViewModel factory from the app component, and UseCase threading.
 */
package com.belnerio.sou

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import app.adapter.loadmore.DefaultLoadMoreView
import app.core.exception.AppError
import app.either.Either
import app.usecase.UseCase
import app.util.helpers.mapValue
import app.util.helpers.wrapCursorIndex
import com.belnerio.sou.core.platform.BaseViewModel
import com.belnerio.sou.features.main.mine.MineViewModel
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.chad.library.R as BrvahR

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Test
    fun mapValueScalesAndShifts() {
        assertEquals(11f, mapValue(5f, 1f, 2f, 3f))
    }

    @Test
    fun wrapCursorIndexWrapsPastTheEndOfTheStorage() {
        // Capacity 8, then six adds and six removes: the deque is empty with its head at storage
        // slot 6.
        val deque = ArrayDeque<Int>(8)
        repeat(6) { deque.addLast(it) }
        repeat(6) { deque.removeFirst() }
        // Both expectations match slot 6 plus the index, wrapped at 8: index 3 gives 9, so 1;
        // index 1 gives 7.
        assertEquals(1, deque.wrapCursorIndex(3, deque))
        assertEquals(7, deque.wrapCursorIndex(1, deque))
    }

    @Test
    fun loadMoreViewShowsOnlyTheViewOfItsStatus() {
        val view = LayoutInflater.from(app).inflate(BrvahR.layout.brvah_quick_view_load_more, null)
        val holder = BaseViewHolder(view)
        val ids = mapOf(
            LoadMoreStatus.Complete to BrvahR.id.load_more_load_complete_view,
            LoadMoreStatus.Loading to BrvahR.id.load_more_loading_view,
            LoadMoreStatus.Fail to BrvahR.id.load_more_load_fail_view,
            LoadMoreStatus.End to BrvahR.id.load_more_load_end_view
        )
        // Each status must leave exactly its own view visible and the other three hidden.
        for ((status, id) in ids) {
            DefaultLoadMoreView().convert(holder, status)
            assertEquals(listOf(id), ids.values.filter { view.findViewById<View>(it).visibility == View.VISIBLE })
        }
    }

    /**
     * A ViewModel the factory has not been given, used for the failure case.
     */
    class UnknownViewModel : ViewModel()

    @Test
    fun viewModelFactoryFindsTheClassOrASubclassAndNamesAnUnknownOne() {
        val factory = component.viewModelFactoryProvider.get()
        assertTrue(factory.create(MineViewModel::class.java) is MineViewModel)
        /**
         * BaseViewModel is expected to resolve through a registered subclass; an unregistered
         * class must fail with a message naming it.
         */
        assertTrue(factory.create(BaseViewModel::class.java) is BaseViewModel)
        val error = runCatching { factory.create(UnknownViewModel::class.java) }.exceptionOrNull()
        assertEquals("Unknown ViewModel class ${UnknownViewModel::class.java}", error!!.message)
    }

    @Test
    fun useCaseRunsOffTheMainThreadAndAnswersOnIt() {
        val mainThread = Looper.getMainLooper().thread
        var answeredOn: Thread? = null
        var ranOn: Any? = null
        val useCase = object : UseCase<Thread, Unit>() {
            override suspend fun run(params: Unit): Either<AppError, Thread> = Either.Right(Thread.currentThread())
        }
        // run must execute off the main thread while the callback arrives on it; the test waits
        // with idleUntil until that happens.
        useCase.execute(Unit) { result ->
            answeredOn = Thread.currentThread()
            ranOn = (result as Either.Right).b
        }
        idleUntil { answeredOn != null }
        assertEquals(mainThread, answeredOn)
        assertNotEquals(mainThread, ranOn)
    }
}
