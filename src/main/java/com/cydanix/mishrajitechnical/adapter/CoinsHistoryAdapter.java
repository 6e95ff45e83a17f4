/*
 * Lists coin history entries, each showing a reason, a date and a signed point count. Entries with
 * status "0" are drawn red with a minus sign, and any other status green with a plus sign. It
 * reuses PdfCardViewHolder, and onCreateViewHolder points that holder's fields at this layout's
 * views. Here titleView shows the reason, descriptionView the date and dateView the coin amount.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CoinsHistoryModel;

import app.content.ui.PdfCardViewHolder;

import java.util.ArrayList;

public class CoinsHistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<CoinsHistoryModel> coinsHistoryList = new ArrayList<>();
    /**
     * Created once from the context and reused for every row.
     */
    public final LayoutInflater inflater;

    public CoinsHistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return coinsHistoryList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_coins_history,parent,false);
        PdfCardViewHolder holder = new PdfCardViewHolder(view);

        holder.cardView = view.findViewById(R.id.cvCoinsHistory);
        holder.titleView = view.findViewById(R.id.txtReason);
        holder.descriptionView = view.findViewById(R.id.txtDate);
        holder.dateView = view.findViewById(R.id.txtCoins);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PdfCardViewHolder pdfHolder =   (PdfCardViewHolder) holder;
        CoinsHistoryModel model = coinsHistoryList.get(position);

        // For points "20", status "0" gives a red stroke and "-20", and status "1" gives a green
        // stroke and "+20".
        if (model.getStatus().equals("0")) {
            pdfHolder.cardView.setStrokeColor(context.getResources().getColor(R.color.red));
            pdfHolder.dateView.setTextColor(context.getResources().getColor(R.color.red));
            pdfHolder.dateView.setText("-"+model.getPoints());
        } else {
            pdfHolder.cardView.setStrokeColor(context.getResources().getColor(R.color.green));
            pdfHolder.dateView.setTextColor(context.getResources().getColor(R.color.green));
            pdfHolder.dateView.setText("+"+model.getPoints());
        }

        pdfHolder.titleView.setText(model.getReason());
        pdfHolder.descriptionView.setText(model.getDate());
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are not shared
        // between positions.
        return position;
    }
}
