/*
 * Stand-in for discrete-scrollview's DiscreteScrollItemTransformer (com.yarolegovich.discretescrollview.transform),
 * which Maven Central does not serve. Written from the project's calls: changes an item view by its distance from the
 * centre (0 at the centre, 1 one item away).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
