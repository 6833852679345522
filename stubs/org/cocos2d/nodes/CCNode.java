// Stand-in for cocos2d-android's scene graph node: keeps the tree, draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
    private final List<CCNode> children = new ArrayList<>();
    private CCNode parent;
    private int tag;
    private float scale = 1;

    public void addChild(CCNode child) {
        children.add(child);
        child.parent = this;
    }

    public void removeSelf() {
        if (parent != null) parent.children.remove(this);
        parent = null;
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public CCNode getParent() {
        return parent;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Stored only, while cocos2d-android scales the node's drawing by it.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }
}
