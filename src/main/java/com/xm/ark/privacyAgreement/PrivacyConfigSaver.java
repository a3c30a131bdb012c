/*
 * Runnable that reads a JSON array of privacy config entries from an asset. It finds the first
 * entry whose categoryIn equals the given category and stores a string formatted from that entry's
 * categoryOut and content under a fixed key in an MMKV store. Nothing is written when the asset
 * read yields null or no entry matches; exceptions during parsing or storing are printed and
 * swallowed.
 */
package com.xm.ark.privacyAgreement;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.privacyAgreement.bean.PrivacyConfigBean;

import java.util.List;

import com.xm.ark.base.utils.MMKVUtils;

public final class PrivacyConfigSaver implements Runnable {
    public final String category;

    /**
     * category must be non-null, since run calls equals on it for each non-null entry.
     */
    public PrivacyConfigSaver(String category) {
        this.category = category;
    }

    @Override
    public final void run() {
        String category = this.category;

        String configJson = ResourceUtils.readAssets2String(com.quavafen.callshow.StringDecoder.decode(""));
        if (configJson != null) {
            try {
                List<PrivacyConfigBean> configList = JSON.parseArray(configJson, PrivacyConfigBean.class);
                // store the content of the first config whose categoryIn matches
                for (PrivacyConfigBean configBean : configList) {
                    // Null elements in the parsed array are skipped instead of failing the loop.
                    if (configBean != null) {
                        if (category.equals(configBean.categoryIn)) {
                            String content = String.format(com.quavafen.callshow.StringDecoder.decode(""), configBean.categoryOut, configBean.content);
                            MMKVUtils.mmkvWithID(com.quavafen.callshow.StringDecoder.decode("")).encode(com.quavafen.callshow.StringDecoder.decode(""), content);
                            // break keeps the first match, so later entries with the same
                            // categoryIn are ignored.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
