/*
 * Wires HomeFrament to its inflated layout. The constructor finds five TextViews and the
 * RecyclerView by id and assigns them into the fragment's fields. It then gives each of nine views
 * a click listener that forwards to target.onClick. The lookups use ButterKnife's required-view
 * helpers, which throw when a view is missing or has the wrong type.
 */
package framed.iydi.calculate.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import framed.iydi.calculate.R;

public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * Steps run in order, so a missing view stops the constructor there and leaves every later
     * field and listener unset.
     */
    public HomeFrament_ViewBinding(HomeFrament target, View view) {
        // The quoted string only names the field in the error message and has no effect when the
        // view is found.
        target.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_years = Utils.findRequiredViewAsType(view, R.id.tv_years, "field 'tv_years'", TextView.class);
        target.tv_mount_amount = Utils.findRequiredViewAsType(view, R.id.tv_mount_amount, "field 'tv_mount_amount'", TextView.class);
        target.tv_rate = Utils.findRequiredViewAsType(view, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.tv_interest = Utils.findRequiredViewAsType(view, R.id.tv_interest, "field 'tv_interest'", TextView.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.car_list, "field 'list'", RecyclerView.class);
        // DebouncingOnClickListener drops a click that comes right after another handled click, so
        // a quick double tap reaches onClick once.
        Utils.findRequiredView(view, R.id.menu1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // qib_edit goes through onClick like the menu items, and handleClick gives it the same
        // case as menu1.
        Utils.findRequiredView(view, R.id.qib_edit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu5, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu6, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu7, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu8, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
