/*
 * Binds audio category cards. Each card gets a thumbnail built from a fixed server prefix plus the
 * model's image path, a title, and then a lock with a price, a remove label, or neither. The
 * choice depends on the adapter's type, the model's price and paid value, and whether the local
 * Database already holds the category. Each Holder attaches three click listeners and passes
 * itself to them; its adapter field points back to the state this adapter shares across all rows.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import java.util.ArrayList;

public class AudioCategoryAdapter extends RecyclerView.Adapter<AudioCategoryAdapter.Holder> {

    public final Context context;
    public final ArrayList items;
    public final String type,userCoins;
    public final String courseLevel, courseName, courseImage, courseMenu, coursePrice, courseType;
    public final SessionManager sessionManager;
    public final ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    public final Database database;

    /**
     * userCoins must parse as an integer, because locked rows multiply it by the price; a
     * non-numeric value throws NumberFormatException when such a row is bound.
     */
    public AudioCategoryAdapter(Context context,ArrayList<AudioCategoryModel> items,String type, String course_level, String course_type, String Type, String c_name, String c_image, String c_price, String c_menu, String userCoins) {
        this.context = context;
        this.type = type;
        this.userCoins = userCoins;
        this.items = items;
        this.courseLevel = course_level;
        this.courseType = course_type;
        this.courseName = c_name;
        this.courseImage = c_image;
        this.courseMenu = c_menu;
        this.coursePrice = c_price;

        // One SessionManager, one progress dialog and one Database are created per adapter and
        // shared by every row.
        sessionManager = new SessionManager(context);
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        database = new Database(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_audio_category,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AudioCategoryModel model    =   (AudioCategoryModel) items.get(position);
        holder.thumbnail.setImageURI("http://learning-portal.example/crm/"+model.getImage());
        holder.titleView.setText(model.getCategory());

        // A row shows no lock and no remove label when the type is "1" or "3", the price is "0",
        // or is_paid is anything other than the literal text "null".
        if (type.equals("1") || type.equals("3") || model.getC_price().equals("0") || !model.getIs_paid().equals("null")) {
            holder.lockLayout.setVisibility(View.GONE);
            holder.removeView.setVisibility(View.GONE);
        } else {
            // Otherwise the local Database decides: a category not stored there shows the lock
            // with its price, and a stored one shows the remove label.
            if (!database.existsAudioCat(model.getC_id())) {
                holder.lockLayout.setVisibility(View.VISIBLE);
                holder.removeView.setVisibility(View.GONE);
                // With userCoins "10" and price "49" the text reads "₹ 49(490 coins)"; very large
                // values can overflow int.
                holder.priceView.setText("₹ "+model.getC_price()+"("+Integer.parseInt(this.userCoins) * Integer.parseInt(model.getC_price())+" coins)");
            } else {
                holder.lockLayout.setVisibility(View.GONE);
                holder.removeView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        /**
         * Gives the listeners, which receive only the holder, a path back to the outer adapter's
         * fields.
         */
        public final AudioCategoryAdapter adapter = AudioCategoryAdapter.this;
        public final SimpleDraweeView thumbnail;
        public final AppCompatTextView titleView;
        public final RelativeLayout lockLayout;
        public final AppCompatTextView priceView;
        public final AppCompatTextView removeView;

        public Holder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imgCategory);
            titleView = itemView.findViewById(R.id.txtCategory);
            RelativeLayout mainView = itemView.findViewById(R.id.rlCategory);
            lockLayout = itemView.findViewById(R.id.rlLock);
            priceView = itemView.findViewById(R.id.txtPrice);
            removeView = itemView.findViewById(R.id.txtRemove);

            // Listeners are attached once per holder, so they must look up the row data at click
            // time.
            removeView.setOnClickListener(new AudioCategoryDeleteClickListener(this));

            lockLayout.setOnClickListener(new AudioCategoryClickListener(this));

            mainView.setOnClickListener(new AudioCategoryItemClickListener(this));
        }
    }
}
