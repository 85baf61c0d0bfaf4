/*
 * Shows a list of index entities grouped under letter headers in a RecyclerView. setEntities
 * copies the given entities and adds one LetterItem for each distinct first character, with every
 * non-ASCII-letter start sharing the special-character header. It then sorts everything with
 * compareEntities and refreshes the list. Headers get view type 0 and go through
 * createLetterViewHolder and bindLetter, while other rows use the entity hooks. A row click
 * reaches onClick through holdersByView and is passed on to the current OnItemClickListener
 * together with the entity at that position.
 */
package com.quamenix.countryregionlib;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import region.IndexEntity;

public abstract class PyAdapter<VH extends RecyclerView.ViewHolder>
extends RecyclerView.Adapter<VH>
implements View.OnClickListener {

  public OnItemClickListener clickListener;
  public final ArrayList entities;
  /**
   * A set, so that many entities sharing a first letter yield one header. Deduplication relies on
   * LetterItem's case-insensitive equals.
   */
  public final HashSet letterHeaders;
  /**
   * The header character used for every index key that does not start with an ASCII letter.
   */
  public char specialChar;
  /**
   * Maps each bound item view to its holder so onClick can recover the row position. Weak keys let
   * views that are no longer held elsewhere be dropped.
   */
  public WeakHashMap holdersByView = new WeakHashMap();


  public PyAdapter(List entities, char specialChar) {
    // The default listener does nothing until setOnItemClickListener replaces it.
    this.clickListener = (entity, position) -> onItemClickDefault(entity, position);
    this.entities = new ArrayList();
    this.letterHeaders = new HashSet();
    if (entities == null) {
      throw new NullPointerException("entities == null!");
    } else {
      this.specialChar = specialChar;
      this.setEntities(entities);
    }
  }

  public final boolean isAsciiLetter(char ch) {
    return 'a' <= ch && 'z' >= ch || 'A' <= ch && 'Z' >= ch;
  }


  // Letters sort before other characters; a header sorts before the entities of its group.
  public final int compareEntities(IndexEntity first, IndexEntity second) {
    // Every index key must be non-empty, since charAt(0) is taken here. Keys are lowercased, so
    // "Chile" and "chile" sort together.
    String firstKey = first.getIndexKey().toLowerCase();
    String secondKey = second.getIndexKey().toLowerCase();
    char firstChar = firstKey.charAt(0);
    char secondChar = secondKey.charAt(0);
    // Example: the header "b" against "brazil" takes the compareTo path, and a prefix sorts first.
    // The header "#" against the key "+1" hits the special-character check and returns -1, so the
    // header leads its group.
    return this.isAsciiLetter(firstChar) && this.isAsciiLetter(secondChar) ? firstKey.compareTo(secondKey) : (this.isAsciiLetter(firstChar) && !this.isAsciiLetter(secondChar) ? -1 : (!this.isAsciiLetter(firstChar) && this.isAsciiLetter(secondChar) ? 1 : (firstChar == this.specialChar && first instanceof LetterItem ? -1 : (secondChar == this.specialChar && second instanceof LetterItem ? 1 : firstKey.compareTo(secondKey)))));
  }

  public abstract RecyclerView.ViewHolder createEntityViewHolder(ViewGroup parent, int viewType);

  public abstract RecyclerView.ViewHolder createLetterViewHolder(ViewGroup parent, int viewType);

  /**
   * Overrides must not return 0, because that view type is reserved for letter headers in
   * onCreateViewHolder.
   */
  public int getEntityViewType(IndexEntity entity, int position) {
    return 1;
  }

  @Override
  public final int getItemCount() {
    return this.entities.size();
  }

  @Override
  public int getItemViewType(int position) {
    IndexEntity entity = (IndexEntity)this.entities.get(position);
    return !(entity instanceof LetterItem) ? this.getEntityViewType(entity, position) : 0;
  }

  public static void onItemClickDefault(IndexEntity entity, int position) {
  }

  public void bindEntity(RecyclerView.ViewHolder holder, IndexEntity entity, int position) {}

  public void bindLetter(RecyclerView.ViewHolder holder, LetterItem letterItem, int position) {}

  public void setEntities(List entities) {
    if (entities == null) {
      throw new NullPointerException("entities == null!");
    } else {
      this.entities.clear();
      // The caller's list is copied rather than kept, so later changes to it do not reach the
      // adapter until setEntities is called again.
      this.entities.addAll(entities);
      this.letterHeaders.clear();
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
        IndexEntity entity = (IndexEntity)iterator.next();
        String key = entity.getIndexKey();
        // Entities with an empty key get no header, but they are still sorted, and compareEntities
        // fails on them.
        if (!TextUtils.isEmpty(key)) {
          char firstChar = key.charAt(0);
          if (!this.isAsciiLetter(firstChar)) {
            firstChar = this.specialChar;
          }

          // Example: the keys "Chile", "cuba" and "1x" produce headers "C" and "#". A later "c"
          // counts as equal to "C" and is not added.
          this.letterHeaders.add(new LetterItem("" + firstChar));
        }
      }

      this.entities.addAll(this.letterHeaders);
      Collections.sort(this.entities, (first, second) -> compareEntities((IndexEntity) first, (IndexEntity) second));
      // The whole list is rebuilt, so no finer-grained change notification applies.
      this.notifyDataSetChanged();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    IndexEntity entity = (IndexEntity)this.entities.get(position);
    this.holdersByView.put(holder.itemView, holder);
    // Set before the bind hooks run, so a subclass may replace it there for its own rows.
    holder.itemView.setOnClickListener(this);
    if (entity instanceof LetterItem) {
      this.bindLetter(holder, (LetterItem)entity, position);
    } else {
      this.bindEntity(holder, entity, position);
    }

  }

  @Override
  public final void onClick(View view) {
    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)this.holdersByView.get(view);
    if (holder == null) {
      return;
    } else {
      // getAdapterPosition reflects the current data, not the position captured at bind time.
      int position = holder.getAdapterPosition();
      // NO_POSITION between a data change and the next layout
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      IndexEntity entity = (IndexEntity)this.entities.get(position);
      this.clickListener.onItemClick(entity, position);
    }
  }

  @Override
  public final VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // View type 0 always means a letter header; every other type is left to
    // createEntityViewHolder.
    return viewType == 0 ? (VH) this.createLetterViewHolder(viewGroup, viewType) : (VH) this.createEntityViewHolder(viewGroup, viewType);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.clickListener = listener;
  }

  public static final class LetterItem
  implements IndexEntity {

    public final String letter;

    public LetterItem(String letter) {
      this.letter = letter;
    }

    @Override
    public String getIndexKey() {
      // Lowercased, so a header compares as a prefix of the lowercased keys in its group.
      return this.letter.toLowerCase();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else {
        if (other != null) {
          Class otherClass = other.getClass();
          // An exact class check, so only another LetterItem can be equal.
          if (PyAdapter.LetterItem.class == otherClass) {
            PyAdapter.LetterItem item = (PyAdapter.LetterItem)other;
            return this.letter.toLowerCase().equals(item.letter.toLowerCase());
          }
        }

        return false;
      }
    }

    @Override
    public int hashCode() {
      // Lowercased like equals, so "C" and "c" hash alike and HashSet deduplicates them.
      return this.letter.toLowerCase().hashCode();
    }
  }

  /**
   * Receives the entity and adapter position of each clicked row that has not had its listener
   * replaced by a subclass.
   */
  public interface OnItemClickListener {
    void onItemClick(IndexEntity entity, int position);
  }

}
