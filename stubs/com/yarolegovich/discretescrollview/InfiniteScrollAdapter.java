/*
 * Stand-in for discrete-scrollview's InfiniteScrollAdapter (com.yarolegovich.discretescrollview), which Maven Central
 * does not serve. Written from the project's calls: wraps an adapter so that its items repeat without end, starting in
 * the middle.
 */
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;

    public InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** Position in the wrapped adapter of the item at the centre, or -1 when there is none. */
    public int getRealCurrentPosition() {
        int real = wrapped.getItemCount();
        if (real == 0 || !(recyclerView instanceof DiscreteScrollView)) {
            return -1;
        }
        int current = ((DiscreteScrollView) recyclerView).getCurrentItem();
        return current < 0 ? -1 : current % real;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any RecyclerView is accepted here, unlike the library, which throws when the view is not
        // a DiscreteScrollView. With another view, getRealCurrentPosition gives -1.
        this.recyclerView = recyclerView;
        int real = wrapped.getItemCount();
        if (real > 1) {
            int middle = Integer.MAX_VALUE / 2;
            recyclerView.scrollToPosition(middle - middle % real);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        int real = wrapped.getItemCount();
        return real > 1 ? Integer.MAX_VALUE : real;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position % wrapped.getItemCount());
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, position % wrapped.getItemCount());
    }
}
