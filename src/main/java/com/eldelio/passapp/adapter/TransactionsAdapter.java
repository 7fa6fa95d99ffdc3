/*
 * Lists transactions in a RecyclerView, one row each, showing the sender and receiver relative to
 * the current user, the amount and the creation time. The list passed in is kept by reference, not
 * copied. Each bind picks the arrow icon and the two names from the transaction's users by
 * comparing their ids with the current user's id. Any exception while binding is printed and the
 * row is left as far as it was filled.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Transaction;
import com.eldelio.passapp.data.model.User;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionsViewHolder> {
    private final User currentUser;
    private final List<Transaction> transactionList;
    private final Context context;
    private final SimpleDateFormat dateFormat;

    public TransactionsAdapter(Context applicationContext, List<Transaction> transactions, User currentUser) {
        this.context = applicationContext;
        this.transactionList = transactions;
        this.currentUser = currentUser;
        // Hour without a leading zero, minutes, seconds, AM/PM marker, two spaces, then
        // day/month/year; Locale.ENGLISH keeps the AM/PM marker in English on any device language.
        dateFormat = new SimpleDateFormat("h:mm:ssa  dd/MM/yyyy", Locale.ENGLISH);
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    @Override
    public void onBindViewHolder(final TransactionsViewHolder holder, final int position) {
        try {
            Transaction transaction = transactionList.get(position);

            //load default as incoming
            holder.directionIV.setImageResource(R.drawable.ic_arrow_bottom_right);

            // Sender: missing gives "NA", the current user gives "Me", anyone else gives their
            // name. Receiver: missing gives "N/A", the current user gives "Me". Example: the
            // current user sending to another user gives "From : Me To : <that user's name>".
            String fromName = "Me", toName = "N/A";
            if (transaction.getUserFrom() != null) {
                if (transaction.getUserFrom().getId() == currentUser.getId()) {
                    fromName = "Me";
                } else {
                    fromName = transaction.getUserFrom().getName();
                }
            } else {
                fromName = "NA";
            }

            if (transaction.getUserTo() != null) {
                // The direction depends only on the receiver: any receiver other than the current
                // user switches the row to the outgoing arrow.
                if (transaction.getUserTo().getId() != currentUser.getId()) {
                    holder.directionIV.setImageResource(R.drawable.ic_arrow_top_left);
                    toName = transaction.getUserTo().getName();
                } else {
                    toName = "Me";
                }
            } else {
                toName = "N/A";
            }
            holder.fromToTV.setText("From : " + fromName + " To : " + toName);

            // Appending an empty string turns the amount into a String, so setText receives text.
            holder.amountTV.setText(transaction.getAmount() + "");

            holder.dateTV.setText(dateFormat.format(transaction.getCreatedAt()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public TransactionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_custom_row, parent, false);
        return new TransactionsViewHolder(view);
    }

    /**
     * Finds the row's views once per inflated row, so binding only sets content.
     */
    class TransactionsViewHolder extends RecyclerView.ViewHolder {
        //initiate views
        ImageView directionIV;
        TextView fromToTV, amountTV, dateTV;

        public TransactionsViewHolder(View itemView) {
            super(itemView);
            directionIV = itemView.findViewById(R.id.incoming_outgoing_iv);
            ImageView adminIV = itemView.findViewById(R.id.admin_iv);
            fromToTV = itemView.findViewById(R.id.from_to_tv);
            amountTV = itemView.findViewById(R.id.amount_tv);
            dateTV = itemView.findViewById(R.id.date_tv);
        }
    }
}
