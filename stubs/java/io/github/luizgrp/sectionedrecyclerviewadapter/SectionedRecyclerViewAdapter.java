/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter.
 * SectionedRecyclerViewAdapter): a small working replacement with only what the search and hot
 * screens call. A RecyclerView.Adapter over sections in the order they were added; each section
 * takes its header row (if it has one) and then its item rows. Each section gets view types of its
 * own (header, item), so a row's holder is always made by the section that binds it.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private final Map<String, StatelessSection> sections = new LinkedHashMap<>();
    /**
     * Each section's header view type; its item view type is the next number.
     */
    private final Map<StatelessSection, Integer> headerTypes = new IdentityHashMap<>();
    private final Map<Integer, StatelessSection> sectionsByHeaderType = new HashMap<>();
    private int nextHeaderType = 0;

    /**
     * Adds the section after the others under a new random tag, which it returns.
     */
    public String addSection(StatelessSection section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /**
     * Adds the section after the others under the tag (a section already under it is replaced).
     */
    public void addSection(String tag, StatelessSection section) {
        sections.put(tag, section);
        headerTypes.put(section, nextHeaderType);
        sectionsByHeaderType.put(nextHeaderType, section);
        nextHeaderType += 2;
    }

    /**
     * The section added under the tag, or null.
     */
    public StatelessSection getSection(String tag) {
        return sections.get(tag);
    }

    /**
     * Empties the list, and tells the RecyclerView at once.
     */
    public void removeAllSections() {
        sections.clear();
        headerTypes.clear();
        sectionsByHeaderType.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws the item at positionInSection (0 = first item, after the header) of the section.
     */
    public void notifyItemChangedInSection(StatelessSection section, int positionInSection) {
        notifyItemChanged(getSectionStart(section) + (section.hasHeader() ? 1 : 0) + positionInSection);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        StatelessSection section = getSectionForPosition(position);
        boolean header = section.hasHeader() && position == getSectionStart(section);
        return headerTypes.get(section) + (header ? HEADER : ITEM);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StatelessSection section = sectionsByHeaderType.get(viewType - viewType % 2);
        boolean header = viewType % 2 == HEADER;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatelessSection section = getSectionForPosition(position);
        int index = position - getSectionStart(section);
        if (section.hasHeader()) {
            if (index == 0) {
                section.onBindHeaderViewHolder(holder);
                return;
            }
            index--;
        }
        section.onBindItemViewHolder(holder, index);
    }

    private StatelessSection getSectionForPosition(int position) {
        int rest = position;
        for (StatelessSection section : sections.values()) {
            rest -= section.getSectionItemsTotal();
            if (rest < 0) {
                return section;
            }
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    /**
     * Adapter position of the section's first row.
     */
    private int getSectionStart(StatelessSection section) {
        int start = 0;
        for (StatelessSection s : sections.values()) {
            if (s == section) {
                return start;
            }
            start += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Section is not in this adapter");
    }
}
