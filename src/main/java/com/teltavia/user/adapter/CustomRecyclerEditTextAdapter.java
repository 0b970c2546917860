/*
 * Shows one floating-label edit field per EditTextProperties item and writes whatever the user
 * types back into that item through setStrValue. Each holder gets a single TextWatcher on its
 * first bind. The watcher writes to boundItem, which every bind repoints at the current item, so a
 * recycled field never changes the item it showed before.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.EditTextProperties;

import java.util.List;

public class CustomRecyclerEditTextAdapter extends RecyclerView.Adapter<CustomRecyclerEditTextAdapter.MyViewHolder> {

    private static final String TAG = "CustomHowToRedeem";
    private List<EditTextProperties> listEditText;
    private Activity context;
    private LayoutInflater mInflater;

    public CustomRecyclerEditTextAdapter(Activity context,
                                         List<EditTextProperties> listEditText) {
        this.context = context;
        this.listEditText = listEditText;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_edit_text, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(listEditText.get(position));
    }

    @Override
    public int getItemCount() {
        return listEditText.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        FloatLabelEditTextView editTextView;
        View view;
        TextWatcher textWatcher;
        EditTextProperties boundItem;
        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            editTextView = view.findViewById(R.id.edit_text);
        }

        public void setData(final EditTextProperties editTextProperties) {

            try {
                // The item's keyboard value is passed unchanged to setInputType.
                editTextView.setInputType(editTextProperties.getIntKeyboard());
                // This must be set before the setText calls below, because setText fires
                // afterTextChanged. The watcher then copies the shown text into this item's value,
                // not the previous one. For example, binding an item whose text is 42 also sets
                // its value to 42.
                boundItem = editTextProperties;
                // The watcher is created and attached only once per holder. Adding one on every
                // bind would stack watchers, and each would fire on every keystroke.
                if (textWatcher == null) {
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        boundItem.setStrValue(s.toString());
                    }
                };
                editTextView.addTextChangedListener(textWatcher);
                }
            }catch (Exception ex) {}
            editTextView.setHint(editTextProperties.getStrParameterName());

            // A null text, or the word null in any letter case, shows as an empty field.
            if (editTextProperties.getStrText() != null
                    && !editTextProperties.getStrText().toString().equalsIgnoreCase("Null")) {
                editTextView.setText(editTextProperties.getStrText());
            } else {
                editTextView.setText("");
            }
        }
    }
}
