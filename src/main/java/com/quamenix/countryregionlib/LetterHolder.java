/*
 * Wraps a letter-header row whose root view must itself be a TextView, because the constructor
 * casts it.
 */
package com.quamenix.countryregionlib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LetterHolder
extends RecyclerView.ViewHolder {

  public final TextView textView;

  public LetterHolder(View view) {
    super(view);
    this.textView = (TextView)view;
  }
}
