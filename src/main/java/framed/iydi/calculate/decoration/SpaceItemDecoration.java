/*
 * Gives grid items equal gaps between columns with none at the outer edges, and a top gap to every
 * row after the first; the column is the adapter position modulo spanCount.
 */
package framed.iydi.calculate.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//行列数 网格布局列数 或 瀑布流列数
    private int spacing;//间距
    private int topSpacing;//top间距

    public SpaceItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // item column
        //公式计算得出：  【1】(列索引+1)*间隔/列数
        //              【2】间隔减去得出的上面公式的值。
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        //判断位置是否大于或等于列数，如果是，就需要判断距离顶部的距离。这里的逻辑是，非第一排的设置才设置Top间距。
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
