/*
 * Shows a base RecyclerView adapter's items with header rows placed between them. setSections
 * sorts the given sections by base position, gives each one a shifted sectioned position and
 * stores them in a SparseArray keyed by that position. Each position-based call then either
 * answers from that array for a header, or maps the position back to a base position and hands the
 * work to the base adapter. Header rows use view types 0 and 1, and every base view type is raised
 * by 2 so the two ranges never overlap. When the base adapter reports no items, the list reports
 * zero rows, headers included.
 */
package com.eldelio.passapp.adapter.sectioned;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;

import java.util.Arrays;
import java.util.Comparator;

public class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int SECTION_LARGE_TYPE = 0;
    public static final int SECTION_SMALL_TYPE = 1;
    private final Context mContext;
    /**
     * Set to false when a base change arrives while the base has no items. It starts true, so
     * before any base change the count includes the sections even when the base is empty.
     */
    private boolean mValid = true;
    /**
     * Keyed by sectioned position. SparseArray keeps its keys ascending, so index order is also
     * header order, and the offset loops below depend on that.
     */
    private SparseArray<Section> mSections = new SparseArray<>();
    private RecyclerView.Adapter mBaseAdapter;
    @LayoutRes
    private int mSectionResourceId;
    @IdRes
    private int mTitleResourceId;
    @IdRes
    private int mCountResourceId;

    public SimpleSectionedRecyclerViewAdapter(Context context, @LayoutRes int sectionResourceId,
                                              @IdRes int titleResourceId,
                                              @IdRes int countResourceId, RecyclerView.Adapter baseAdapter) {
        mSectionResourceId = sectionResourceId;
        mTitleResourceId = titleResourceId;
        mCountResourceId = countResourceId;
        mBaseAdapter = baseAdapter;
        mContext = context;

        // Every base change recomputes validity before it is forwarded. Range changes are
        // forwarded as a full refresh, since base positions are not sectioned positions.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by the header's index, so the first header
        // gets MAX_VALUE and the second gets MAX_VALUE - 1. Item ids come from the base adapter at
        // the mapped position.
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        // A header returns its own type. A base type t becomes t + 2, and onCreateViewHolder
        // subtracts the 2 again before delegating.
        return (isSectionHeaderPosition(position))
                ? mSections.get(position).getSectionType()
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 2;
    }

    /**
     * Only positions that are keys in mSections are headers, so this expects a sectioned position,
     * not a base one.
     */
    public boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeaderPosition(position)) {

            // The cast holds because onCreateViewHolder builds a SectionViewHolder for both header
            // types.
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

            sectionViewHolder.title.setText(mSections.get(position).title);
            sectionViewHolder.count.setText(mSections.get(position).count);
        } else {
            mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        View view;
        if (typeView == SECTION_LARGE_TYPE) {
            view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view, mTitleResourceId, mCountResourceId);
        } else if (typeView == SECTION_SMALL_TYPE) {
            // The small header inflates a fixed layout instead of mSectionResourceId but looks up
            // the same title and count ids, so that layout needs views with those ids or the
            // holder's fields stay null.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_passapp_users_count, parent, false);
            return new SectionViewHolder(view, mTitleResourceId, mCountResourceId);
        } else {
            return mBaseAdapter.onCreateViewHolder(parent, typeView - 2);
        }
    }

    /**
     * Adds the number of headers whose base position is at or before the given one. With sections
     * at base positions 0 and 3, base position 3 passes both and maps to 5. The loop stops at the
     * first later section because sections are stored in ascending order.
     */
    public int positionToSectionedPosition(int position) {
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).position <= position) {
                offset++;
            } else {
                break;
            }
        }
        return position + offset;
    }

    /**
     * Converts a sectioned list adapter position into the real position (i.e. without any sections).
     * If there is no real position (ie this position corresponds to a section position) it will return -1
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return -1;
        }

        // With headers at sectioned positions 0 and 4, position 5 passes both and maps to 5 - 2 =
        // 3, which reverses positionToSectionedPosition.
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition <= sectionedPosition) {
                offset--;
            } else {
                break;
            }
        }
        return sectionedPosition + offset;
    }

    /**
     * Section instance
     */
    public static class Section {
        /**
         * Base position of the item this header sits directly before.
         */
        int position;
        /**
         * Filled in only by setSections and zero until then.
         */
        int sectionedPosition;
        CharSequence title;
        CharSequence count;
        /**
         * Returned as the header's view type. onCreateViewHolder builds headers for
         * SECTION_LARGE_TYPE and SECTION_SMALL_TYPE.
         */
        int sectionType;

        public Section(int position, CharSequence title, CharSequence count, int type) {
            this.position = position;
            this.title = title;
            this.count = count;
            this.sectionType = type;
        }

        public int getSectionType() {
            return sectionType;
        }

        public CharSequence getTitle() {
            return title;
        }

    }

    /**
     * Section header ViewHolder
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView count;

        public SectionViewHolder(View view, int mTitleTextId, int mCountTextId) {
            super(view);
            title = view.findViewById(mTitleTextId);
            count = view.findViewById(mCountTextId);
        }

    }

    /**
     * Replaces all headers. The caller's array is sorted in place. Each header's sectioned
     * position is its base position plus the number of headers placed before it, so base positions
     * 3 and 0 sort to 0, 3 and get keys 0 and 4. Two sections with the same base position get
     * consecutive keys ahead of that item, in input order, because the object sort is stable.
     */
    public void setSections(Section[] sections) {
        mSections.clear();

        Arrays.sort(sections, new Comparator<Section>() {
            @Override
            public int compare(Section o, Section o1) {
                return (o.position == o1.position)
                        ? 0
                        : ((o.position < o1.position) ? -1 : 1);
            }
        });

        int offset = 0; // offset positions for the headers we're adding
        for (Section section : sections) {
            section.sectionedPosition = section.position + offset;
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }

        notifyDataSetChanged();
    }
}
