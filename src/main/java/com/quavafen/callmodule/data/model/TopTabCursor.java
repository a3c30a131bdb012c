/*
 * Writes a TopTab into ObjectBox in three native calls. The first two carry four string properties
 * each; the last carries the remaining string plus the int, key and flag values and returns the
 * stored id, put back through setEntityId. The key is entityId, not the tab's own int id, which is
 * stored as an ordinary property. Property ids are read once from TopTab_.
 */
package com.quavafen.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor to perform database access operations for {@link TopTab}.
 */
public final class TopTabCursor extends Cursor<TopTab> {
    private final static TopTab_.TopTabIdGetter ID_GETTER = TopTab_.__ID_GETTER;

    private final static int __ID_id = TopTab_.id.id;
    private final static int __ID_categoryId = TopTab_.categoryId.id;
    private final static int __ID_tabName = TopTab_.tabName.id;
    private final static int __ID_tabType = TopTab_.tabType.id;
    private final static int __ID_introduce = TopTab_.introduce.id;
    private final static int __ID_backgroundUrl = TopTab_.backgroundUrl.id;
    private final static int __ID_isSelect = TopTab_.isSelect.id;
    private final static int __ID_selecteIcon = TopTab_.selecteIcon.id;
    private final static int __ID_unselecteIcon = TopTab_.unselecteIcon.id;
    private final static int __ID_afterFontColor = TopTab_.afterFontColor.id;
    private final static int __ID_beforeFontColor = TopTab_.beforeFontColor.id;
    private final static int __ID_classify = TopTab_.classify.id;

    public TopTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopTab_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TopTab entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the entity into the database and sets its ID property.
     */
    @Override
    public final long put(TopTab entity) {
        String categoryId = entity.getCategoryId();
        // A null string is sent with property id 0, which leaves that slot out, so null fields are
        // not written.
        int __id2 = categoryId != null ? __ID_categoryId : 0;
        String tabName = entity.getTabName();
        int __id4 = tabName != null ? __ID_tabName : 0;
        String introduce = entity.getIntroduce();
        int __id6 = introduce != null ? __ID_introduce : 0;
        String backgroundUrl = entity.getBackgroundUrl();
        int __id7 = backgroundUrl != null ? __ID_backgroundUrl : 0;
        // PUT_FLAG_FIRST opens the object; the key argument is 0 because only the final call
        // passes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, categoryId, __id4, tabName,
                __id6, introduce, __id7, backgroundUrl);

        String selecteIcon = entity.getSelecteIcon();
        int __id9 = selecteIcon != null ? __ID_selecteIcon : 0;
        String unselecteIcon = entity.getUnselecteIcon();
        int __id10 = unselecteIcon != null ? __ID_unselecteIcon : 0;
        String afterFontColor = entity.getAfterFontColor();
        int __id11 = afterFontColor != null ? __ID_afterFontColor : 0;
        String beforeFontColor = entity.getBeforeFontColor();
        int __id12 = beforeFontColor != null ? __ID_beforeFontColor : 0;
        // A middle call carries neither flag and just adds four more strings to the open object.
        collect400000(cursor, 0, 0, __id9, selecteIcon, __id10, unselecteIcon,
                __id11, afterFontColor, __id12, beforeFontColor);

        String classify = entity.getClassify();
        int __id13 = classify != null ? __ID_classify : 0;
        // PUT_FLAG_COMPLETE ends the object, and the key is entityId, so 0 gets a new id. isSelect
        // goes as 1 or 0 in an int slot. Example: a tab with entityId 0, tabName set and classify
        // null is stored without classify and gets a fresh id.
        long __assignedId = collect313311(cursor, entity.getEntityId(), PUT_FLAG_COMPLETE,
                __id13, classify, 0, null, 0, null, 0, null,
                __ID_id, entity.getId(), __ID_tabType, entity.getTabType(), __ID_isSelect, entity.isSelect() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.setEntityId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<TopTab> {
        @Override
        public Cursor<TopTab> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TopTabCursor(tx, cursor, boxStore);
        }
    }
}
