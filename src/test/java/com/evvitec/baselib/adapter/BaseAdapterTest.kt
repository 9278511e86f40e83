package com.evvitec.baselib.adapter

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.data.BaseDiffItemData
import com.evvitec.baselib.databinding.IncludeDataEmptyBinding
import com.evvitec.baselib.extension.init
import com.evvitec.baselib.utils.BaseComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * BaseAdapter shows one empty view for an empty list, in place of the rows and back, and binds items
 * with an empty payload list.
 */
@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {

    private data class Item(val id: Int) : BaseDiffItemData {
        override fun getKey() = id
    }

    private class TextBinding(private val root: TextView) : ViewBinding {
        override fun getRoot() = root
    }

    private class ItemAdapter : BaseAdapter<Item, TextBinding>(BaseComparator()) {
        val boundPayloads = mutableListOf<List<Any>>()

        override fun bindViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            TextBinding(TextView(parent.context))

        override fun bindView(binding: TextBinding, position: Int, data: Item?, payloads: List<Any>) {
            binding.root.text = data?.id.toString()
            boundPayloads += payloads
        }
    }

    private val adapter = ItemAdapter()
    private val recyclerView = RecyclerView(RuntimeEnvironment.getApplication()).init(adapter)

    @Test
    fun emptyList_showsOneEmptyViewAndBindsNoItem() {
        adapter.submitList(emptyList())

        assertEquals(1, adapter.itemCount)
        assertEquals(999, adapter.getItemViewType(0))
        val holder = adapter.onCreateViewHolder(recyclerView, 999)
        assertTrue(holder.binding is IncludeDataEmptyBinding)
        adapter.onBindViewHolder(holder, 0)
        assertTrue(adapter.boundPayloads.isEmpty())
    }

    @Test
    fun aListThatStopsOrStartsBeingEmpty_laysOutItsRows() {
        fun show(items: List<Item>): Int {
            adapter.submitList(items)
            while (adapter.currentList != items) shadowOf(Looper.getMainLooper()).idle()
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
            recyclerView.layout(0, 0, 320, 480)
            return recyclerView.childCount
        }
        assertEquals(1, show(emptyList()))
        assertEquals(2, show(listOf(Item(1), Item(2))))
        assertEquals(1, show(emptyList()))
    }

    @Test
    fun items_bindWithAnEmptyPayloadList() {
        adapter.submitList(listOf(Item(1), Item(2)))

        assertEquals(2, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        assertEquals("2", (holder.binding as TextBinding).root.text.toString())
        assertEquals(listOf(emptyList<Any>()), adapter.boundPayloads)
    }
}
