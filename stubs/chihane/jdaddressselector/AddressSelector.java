/*
 * Stand-in for chihane.jdaddressselector's AddressSelector (not served): a region picker view. A
 * row of tabs (province, city, county, street) sits over a list of the current level's regions,
 * fed by the AddressProvider. Picking a region asks the provider for the next level; when that
 * level is empty (or after the street) the chosen regions go to the listener. A tab goes back to
 * its level.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {
    private static final int LEVELS = 4;

    private LinearLayout view;
    private TextView[] tabs = new TextView[LEVELS];
    private ListView listView;
    private ArrayAdapter<String> listAdapter;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;

    /** The regions offered at each level, and the one chosen there. */
    private List<?>[] levels = new List<?>[LEVELS];
    private Object[] chosen = new Object[LEVELS];
    private int shownLevel;

    public AddressSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(padding, padding, padding, padding);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabRow.addView(tabs[i]);
        }
        view.addView(tabRow);
        listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choose(shownLevel, levels[shownLevel].get(position));
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        showLevel(0);
    }

    public View getView() {
        return view;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        provider = addressProvider;
        for (int i = 0; i < LEVELS; i++) {
            levels[i] = null;
            chosen[i] = null;
        }
        provider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
            @Override
            public void send(List<Province> data) {
                received(0, data);
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void choose(int level, Object region) {
        chosen[level] = region;
        for (int i = level + 1; i < LEVELS; i++) {
            levels[i] = null;
            chosen[i] = null;
        }
        int id = idOf(region);
        if (level == 0) {
            provider.provideCitiesWith(id, new AddressProvider.AddressReceiver<City>() {
                @Override
                public void send(List<City> data) {
                    received(1, data);
                }
            });
        } else if (level == 1) {
            provider.provideCountiesWith(id, new AddressProvider.AddressReceiver<County>() {
                @Override
                public void send(List<County> data) {
                    received(2, data);
                }
            });
        } else if (level == 2) {
            provider.provideStreetsWith(id, new AddressProvider.AddressReceiver<Street>() {
                @Override
                public void send(List<Street> data) {
                    received(3, data);
                }
            });
        } else {
            finish();
        }
    }

    private void received(int level, List<?> data) {
        if (data == null || data.isEmpty()) {
            if (level > 0) {
                finish();
            }
            return;
        }
        levels[level] = data;
        showLevel(level);
    }

    private void finish() {
        showLevel(shownLevel);
        if (listener != null) {
            listener.onAddressSelected((Province) chosen[0], (City) chosen[1], (County) chosen[2], (Street) chosen[3]);
        }
    }

    private void showLevel(int level) {
        if (levels[level] == null && level > 0) {
            return;
        }
        shownLevel = level;
        for (int i = 0; i < LEVELS; i++) {
            boolean reached = i == 0 || levels[i] != null;
            tabs[i].setVisibility(reached ? View.VISIBLE : View.GONE);
            tabs[i].setText(chosen[i] != null ? nameOf(chosen[i]) : "请选择");
            tabs[i].setTextColor(i == level ? Color.RED : Color.DKGRAY);
        }
        listAdapter.clear();
        if (levels[level] != null) {
            for (Object region : levels[level]) {
                listAdapter.add(nameOf(region));
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    private static String nameOf(Object region) {
        if (region instanceof Province) {
            return ((Province) region).name;
        } else if (region instanceof City) {
            return ((City) region).name;
        } else if (region instanceof County) {
            return ((County) region).name;
        }
        return ((Street) region).name;
    }

    private static int idOf(Object region) {
        if (region instanceof Province) {
            return ((Province) region).id;
        } else if (region instanceof City) {
            return ((City) region).id;
        } else if (region instanceof County) {
            return ((County) region).id;
        }
        return ((Street) region).id;
    }
}
