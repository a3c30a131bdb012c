/*
 * Declares an entry point that loads one entrance material or a list of them asynchronously
 * through listener callbacks, and records show and click statistics with or without a specific
 * material. FunctionXiaomanEntrance implements every method with an empty body, so its loads never
 * call back and its statistics calls record nothing.
 */
package com.xm.ark.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public interface XiaomanEntrance {
    void loadMaterials(MaterialsListener listener);

    void loadMaterial(MaterialListener listener);

    void statShow();

    void statShow(XiaomanEntranceMaterial material);

    void statClick();

    void statClick(XiaomanEntranceMaterial material);

    @Keep
    interface MaterialListener {
        /**
         * The material passed on success is declared non-null; a failure instead reports a string
         * code and message.
         */
        void onSuccess(@NonNull final XiaomanEntranceMaterial material);

        void onError(final String code, final String msg);
    }


    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull final List<XiaomanEntranceMaterial> materials);

        void onError(final String code, final String msg);
    }

    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {
        @Override
        public void loadMaterials(MaterialsListener listener) {

        }

        @Override
        public void loadMaterial(MaterialListener listener) {

        }

        @Override
        public void statShow() {
        }

        @Override
        public void statShow(XiaomanEntranceMaterial material) {

        }

        @Override
        public void statClick() {

        }

        @Override
        public void statClick(XiaomanEntranceMaterial material) {

        }
    }
}
