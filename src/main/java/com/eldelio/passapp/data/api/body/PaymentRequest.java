/*
 * Payment request body made of a list of tickets plus an int amount. Each Ticket names a showtime,
 * a ticket class and the seat ids it covers, so one request can span several showtimes.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRequest {

    @Expose
    @SerializedName("tickets")
    private List<Ticket> tickets;
    /**
     * A plain int, so it is 0 when never set.
     */
    @Expose
    @SerializedName("amount")
    private int amount;

    public int getAmount() {
        return amount;
    }

    /**
     * The accessors use the TicketList name, while the field and its JSON key are tickets.
     */
    public List<Ticket> getTicketList() {
        return tickets;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTicketList(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public static class Ticket {
        /**
         * Seat ids are boxed Longs held in a list and sent as a JSON array.
         */
        @Expose
        @SerializedName("seat_ids")
        private List<Long> seatIds;

        @Expose
        @SerializedName("showtime_id")
        private long showtimeId;

        @Expose
        @SerializedName("ticket_class")
        private String ticketClass;


        public List<Long> getSeatIds() {
            return seatIds;
        }

        public long getShowtimeId() {
            return showtimeId;
        }

        public String getTicketClass() {
            return ticketClass;
        }

        public void setSeatIds(List<Long> seatIds) {
            this.seatIds = seatIds;
        }

        public void setShowtimeId(long showtimeId) {
            this.showtimeId = showtimeId;
        }

        public void setTicketClass(String ticketClass) {
            this.ticketClass = ticketClass;
        }
    }
}
