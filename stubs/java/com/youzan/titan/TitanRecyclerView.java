// Stand-in for the youzan titan list view (com.youzan.titan.TitanRecyclerView): a plain RecyclerView, not the vendor's code.
package com.youzan.titan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TitanRecyclerView extends RecyclerView {

  public TitanRecyclerView(Context context) {
    super(context);
  }

  public TitanRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
