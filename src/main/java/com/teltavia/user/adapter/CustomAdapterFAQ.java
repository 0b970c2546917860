/*
 * Fills a ListView of FAQ rows, each showing a question and its answer taken from the list passed
 * in. Rows are inflated once and then recycled. The ViewHolder holding both text views is stored
 * in the row's tag and fetched back on reuse, and both texts are set again on every call.
 */
package com.teltavia.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.FAQ;

import java.util.List;

public class CustomAdapterFAQ extends ArrayAdapter<FAQ> {

	private List<FAQ> listQuestions;
	private Activity context;

	static class ViewHolder {

		public TextView textViewQuestion, textViewAnswer;

	}

	public CustomAdapterFAQ(Activity context, List<FAQ> listQuestions) {
		// Handing the list to ArrayAdapter makes its count and items follow the same list this
		// class indexes.
		super(context, R.layout.custom_faq_row, listQuestions);
		this.context = context;
		this.listQuestions = listQuestions;
	}

	@SuppressLint("InflateParams")
    @Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			// Inflates with no parent, so the layout root gets no parent layout params; the
			// InflateParams suppression covers this.
			view = inflater.inflate(R.layout.custom_faq_row, null);

			viewHolder = new ViewHolder();

			viewHolder.textViewQuestion = (TextView) view.findViewById(R.id.text_view_question);
			viewHolder.textViewAnswer = (TextView) view.findViewById(R.id.text_view_answer);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		// Reads the holder back from the tag, which gives the same object as viewHolder in either
		// branch.
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.textViewQuestion.setText(listQuestions.get(position).getStrQuestion());
		holder.textViewAnswer.setText(listQuestions.get(position).getStrAnswer());

		return view;
	}

}
