/*
 * Shows contacts from a cursor as RecyclerView rows, each with a name, phone, circular avatar, a
 * selection mark and a per-contact counter. Counts are kept in counterMap, keyed by contact id,
 * and one instance is shared by the adapter and every holder. Selection marks are kept in
 * checkedContacts, so a recycled row always shows the state of the contact it is bound to. Tapping
 * a row toggles its mark and calls the holder's increment or decrement. The listener is asked
 * before each add and is told of each add or subtract by adapter position. The static multiplier,
 * set in the constructor, limits both the per-row count and how many contacts can hold a count.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.base.CursorRecyclerAdapter;
import com.eldelio.passapp.provider.user.UserCursor;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.eldelio.passapp.utils.Logr;
import com.squareup.picasso.Picasso;

import rx.Subscription;

public class ContactsCursorAdapter extends CursorRecyclerAdapter<ContactsCursorAdapter.ContactViewHolder> {

    private LayoutInflater inflater;
    /**
     * Wrapper over the current cursor. It is created on the first bind and cleared in swapCursor,
     * so it always reads the live cursor.
     */
    private UserCursor userCursor;
    /**
     * Maps contact id to count. Entries that drop to zero are removed, so size() equals the number
     * of contacts with a positive count, and the row-tap limit depends on that.
     */
    private SimpleArrayMap<Long, Integer> counterMap = new SimpleArrayMap<>();
    /**
     * Selection mark per contact id, read when binding a row; resetAll does not clear it.
     */
    private LongSparseArray<Boolean> checkedContacts = new LongSparseArray<>();
    private final boolean shareMode;
    private OnContactSelectionAction listener;
    private Drawable placeHolderDrawable;
    private Context context;

    public ContactsCursorAdapter(Context context, Cursor cursor, int maxSelectableContacts, boolean shareMode) {
        super(context, cursor);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        placeHolderDrawable = ContextCompat.getDrawable(context,R.drawable.ic_contact_default);
        setHasStableIds(true);
        this.shareMode = shareMode;
        // multiplier is static, so all holders share it and the most recently built adapter sets
        // the value for all of them.
        ContactViewHolder.setMultiplier(maxSelectableContacts);
    }

    /**
     * Returns the live map, not a copy, so callers see later counter changes and their own edits
     * affect the rows.
     */
    public SimpleArrayMap<Long, Integer> getCounterMap() {
        return counterMap;
    }

    public void onError(Throwable error) {
        Logr.stackTrack(error);
    }

    /**
     * Only the counts are cleared; checked marks in checkedContacts stay, so black circles remain
     * on rebind.
     */
    public void resetAll() {
        counterMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Holders receive the listener when they are created, so a listener set after holders exist
     * never reaches those holders.
     */
    public void setListener(OnContactSelectionAction listener) {
        this.listener = listener;
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Dropping the wrapper makes the next bind wrap the new cursor instead of the old one.
        userCursor = null;
        return super.swapCursor(cursor);
    }

    @Override
    public void onBindViewHolderCursor(ContactViewHolder holder, Cursor cursor) {
        // The wrapper is built once over the cursor it first receives and reads the row that
        // cursor is on at each bind.
        if(userCursor == null) {
            userCursor = new UserCursor(cursor);
        }
        // The holder stores the contact id so that its click handlers key both maps by contact,
        // not by position.
        holder.itemId = userCursor.getId();
        if(TextUtils.isEmpty(userCursor.getName()))
            holder.userName.setText(R.string.anon_user);
        else
            holder.userName.setText(userCursor.getName());

        if(TextUtils.isEmpty(userCursor.getPhoneNumber())) {
            holder.userPhone.setText("");
        }else {
            holder.userPhone.setText(userCursor.getPhoneNumber());
        }

        ContactViewHolder viewHolder = holder;
        // The click listener is replaced on every bind so it acts on this holder's current itemId.
        // Both shareMode branches do the same thing: a marked contact is unmarked and decremented;
        // an unmarked one is marked and incremented only while fewer than multiplier contacts have
        // counts. For example, with multiplier 3 and two contacts counted, size 2 < 3 lets a third
        // through, and after that taps on new contacts do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareMode) {
                    if(checkedContacts.get(viewHolder.itemId, false)) {
                        checkedContacts.put(viewHolder.itemId, false);
                        viewHolder.blackCircle.setVisibility(View.GONE);
                        viewHolder.onDecrementButtonClick();
                    }else {
                        if(viewHolder.counterArray.size()<ContactViewHolder.multiplier) {
                            checkedContacts.put(viewHolder.itemId, true);
                            viewHolder.blackCircle.setVisibility(View.VISIBLE);
                            viewHolder.onIncrementButton();
                        }
                    }
                }else {
                    if(checkedContacts.get(viewHolder.itemId, false)) {
                        checkedContacts.put(viewHolder.itemId, false);
                        viewHolder.blackCircle.setVisibility(View.GONE);
                        viewHolder.onDecrementButtonClick();
                    }else {
                        if(viewHolder.counterArray.size()<ContactViewHolder.multiplier){
                            checkedContacts.put(viewHolder.itemId, true);
                            viewHolder.blackCircle.setVisibility(View.VISIBLE);
                            viewHolder.onIncrementButton();
                        }
                    }
                }
            }
        });

        // A recycled row may still show another contact's mark, so the circle is set explicitly
        // either way.
        if(checkedContacts.get(holder.itemId, false)) {
            holder.blackCircle.setVisibility(View.VISIBLE);
        }else {
            holder.blackCircle.setVisibility(View.GONE);
        }

        // The counter controls are hidden in both modes; the guard skips the call when the layout
        // is already gone.
        if(shareMode) {
            if(holder.counterLayout.getVisibility() != View.GONE)
                holder.counterLayout.setVisibility(View.GONE);
        }else {
            if(holder.counterLayout.getVisibility() != View.GONE)
                holder.counterLayout.setVisibility(View.GONE);
        }

        // Picasso fits the avatar to the image view, makes it circular and shows the default
        // contact drawable until it loads.
        Picasso.with(context)
                .load(userCursor.getAvatar())
                .fit()
                .centerInside()
                .transform(ImageLoadingUtil.getCircularTransformation())
                .placeholder(placeHolderDrawable)
                .into(holder.userImg);


        // A contact that is missing from the map has no count, so the row shows 0.
        Integer counter = counterMap.get(userCursor.getId());
        holder.updateCounterView(counter != null ? counter : 0);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View boundView = inflater.inflate(R.layout.layout_list_item_transfer_new, parent, false);
        return new ContactViewHolder(boundView, counterMap, listener);
    }

    
    
    protected static class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_user_name)
        TextView userName;
        @BindView(R.id.text_view_user_phone)
        TextView userPhone;
        @BindView(R.id.black_circle)
        View blackCircle;
        @BindView(R.id.counter_layout)
        LinearLayout counterLayout;
        @BindView(R.id.text_view_counter)
        TextView counter;
        @BindView(R.id.image_view_plus)
        ImageView incrementBtn;
        @BindView(R.id.image_view_minus)
        ImageView decrementBtn;
        @BindView(R.id.img_view_user_img)
        ImageView userImg;

        private Subscription bitmapSubscription;
        /**
         * One shared upper bound: updateCounterView hides plus at this value, and the row tap
         * allows no more counted contacts than this.
         */
        private static int multiplier;
        private SimpleArrayMap<Long, Integer> counterArray;
        private OnContactSelectionAction onContactSelectionActionListener;
        /**
         * Contact id set on each bind; every counter method reads and writes counterArray under
         * this key.
         */
        private long itemId;

        public ContactViewHolder(View boundView, SimpleArrayMap<Long, Integer> counterArray, OnContactSelectionAction onContactSelectionActionListener) {
            super(boundView);

            ButterKnife.bind(this, boundView);
            this.counterArray = counterArray;
            this.onContactSelectionActionListener = onContactSelectionActionListener;
        }


        public static void setMultiplier(int multiplier) {
            ContactViewHolder.multiplier = multiplier;
        }

        /**
         * Shows value and sets the visibility of the plus and minus buttons. Minus is invisible at
         * 0, and plus is invisible at multiplier. With multiplier 2, value 0 gives plus only, 1
         * gives both, and 2 gives minus only. Each branch first checks the current visibility, so
         * nothing is set again needlessly.
         */
        void updateCounterView(int value) {
            counter.setText(String.valueOf(value));

            if((value == 0) && (decrementBtn.getVisibility() != View.INVISIBLE)) {
                decrementBtn.setVisibility(View.INVISIBLE);
            }
            if((value == multiplier) && (incrementBtn.getVisibility() != View.INVISIBLE)) {
                incrementBtn.setVisibility(View.INVISIBLE);
            }
            if((value != 0) && (decrementBtn.getVisibility() != View.VISIBLE)) {
                decrementBtn.setVisibility(View.VISIBLE);
            }
            if((value != multiplier) && (incrementBtn.getVisibility() != View.VISIBLE)) {
                incrementBtn.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.image_view_minus)
        void onDecrementButtonClick() {
            Integer value = counterArray.get(itemId);
            if(value == null) {
                value = 0;
            }
            // A row at zero ignores the click, so the listener's total is not raised for nothing.
            if(value == 0) return;
            value--;

            counter.setText(String.valueOf(value));
            updateCounterView(value);
            // The listener gets the adapter position before the map is updated.
            if(onContactSelectionActionListener != null)
                onContactSelectionActionListener.UserSubtracted(getAdapterPosition());
            // Removing at zero instead of storing 0 keeps the map size equal to the number of
            // contacts counted.
            if(value > 0)
                counterArray.put(itemId, value);
            else
                counterArray.remove(itemId);
        }

        @OnClick(R.id.image_view_plus)
        void onIncrementButton() {
            // The listener can refuse before anything changes; when it allows, it is told of the
            // add before the map is updated.
            if(onContactSelectionActionListener != null) {
                if(!onContactSelectionActionListener.shouldAddMoreUsers())
                    return;
                onContactSelectionActionListener.UserAdded(getAdapterPosition());
            }
            Integer value = counterArray.get(itemId);
            if(value == null) {
                value = 0;
            }
            value++;

            updateCounterView(value);
            counter.setText(String.valueOf(value));
            counterArray.put(itemId, value);

            // When the listener does not allow a single user to be counted more than once, plus is
            // hidden after the first add. A later updateCounterView shows it again whenever the
            // value differs from multiplier.
            if(onContactSelectionActionListener != null && !onContactSelectionActionListener.shouldMultiSelectSingleUser())
                incrementBtn.setVisibility(View.GONE);
        }

        @OnClick(R.id.text_view_counter)
        void onTextViewCounterClick() {
            Integer value = counterArray.get(itemId);
            if(value == null) {
                value = 0;
            }
            // The counter tap only starts a count: at zero it acts like a first add and sets 1,
            // and a row already counted ignores it.
            if(value > 0) return;

            if(onContactSelectionActionListener != null) {
                if(!onContactSelectionActionListener.shouldAddMoreUsers())
                    return;
                onContactSelectionActionListener.UserAdded(getAdapterPosition());
            }

            counter.setText(String.valueOf(1));
            updateCounterView(1);
            counterArray.put(itemId, 1);
        }
    }

    /**
     * Callback through which holders report count changes by adapter position and ask whether more
     * users, or more than one per user, may be added.
     */
    public interface OnContactSelectionAction {
        void UserAdded(int position);
        void UserSubtracted(int position);
        boolean shouldAddMoreUsers();
        boolean shouldMultiSelectSingleUser();
    }
}
