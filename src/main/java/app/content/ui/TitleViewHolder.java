/*
 * Holds a single title text view, which the creator must assign. QuizReviewClickListener reads
 * this holder's adapter position.
 */
package app.content.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView titleText;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
