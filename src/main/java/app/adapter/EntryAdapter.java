/*
 * Shows Word or Theme records as rows of a Russian and a Mongolian text, and narrows them by a
 * typed prefix. entries keeps the full list, while shown holds what the rows display. filter
 * rebuilds shown from entries and redraws every row. Each row is bound from shown through texts,
 * which takes the two strings from either record type. A tap opens DetailActivity with the theme's
 * phrases, but only when kind is "themes".
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.quavilio.mondic.activity.DetailActivity;
import ru.quavilio.mondic.model.Data;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

// Rows of words ("words") or of phrasebook themes ("themes"); a theme's row opens its phrases.
public final class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.Row> {
   public final List entries;
   public final String kind;
   public List shown;

   public EntryAdapter(List entries, String kind) {
      this.entries = entries;
      this.kind = kind;
      // Starts as the very same list object as entries, so every entry shows until filter first
      // runs.
      this.shown = entries;
   }

   // Keeps the entries whose Russian or Mongolian begins with the text, ignoring case.
   public final void filter(String text) {
      // Lower-casing both sides makes the match ignore case; an empty text matches every entry,
      // which brings back the full list.
      String prefix = text.toLowerCase();
      ArrayList found = new ArrayList();
      for(Object entry : this.entries) {
         String[] texts = texts(entry);
         if(texts[0].toLowerCase().startsWith(prefix) || texts[1].toLowerCase().startsWith(prefix)) {
            found.add(entry);
         }
      }

      this.shown = found;
      // The whole list is redrawn, because found may differ from the old shown list at any
      // position.
      this.notifyDataSetChanged();
   }

   private static String[] texts(Object entry) {
      if(entry instanceof Data.Theme theme) {
         return new String[]{theme.russian(), theme.mongolian()};
      }

      // Anything that is not a Theme is cast to Word, so any other type in entries throws
      // ClassCastException here.
      Data.Word word = (Data.Word)entry;
      return new String[]{word.russian(), word.mongolian()};
   }

   @Override
   public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
      return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry, parent, false));
   }

   @Override
   public final void onBindViewHolder(Row row, int position) {
      Object entry = this.shown.get(position);
      String[] texts = texts(entry);
      row.russian.setText(texts[0]);
      row.mongolian.setText(texts[1]);
      if("themes".equals(this.kind)) {
         row.itemView.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("title", texts[0]);
            intent.putExtra("subtitle", texts[1]);
            intent.putExtra("list", new ArrayList(((Data.Theme)entry).phrases()));
            context.startActivity(intent);
         });
      }
   }

   @Override
   public final int getItemCount() {
      return this.shown.size();
   }

   public static final class Row extends RecyclerView.ViewHolder {
      public final TextView russian;
      public final TextView mongolian;

      public Row(View itemView) {
         super(itemView);
         this.russian = itemView.findViewById(R.id.tvRussian);
         this.mongolian = itemView.findViewById(R.id.tvMongolian);
      }
   }
}
