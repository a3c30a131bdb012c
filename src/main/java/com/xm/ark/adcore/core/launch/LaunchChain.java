/*
 * Builds one fixed chain of seventeen scheme handlers when the class is first initialized, and
 * offers a single static entry point that passes a context and action string to the head of that
 * chain. The handlers are linked by setNext in the order written. What each handler does with the
 * action, and when the next one runs, is decided inside BaseSchemeHandler.handleChain and the
 * handler classes, not here. Because the chain is static, every caller shares the same handler
 * instances.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import unnamed.BaseSchemeHandler;
import unnamed.ActivityLaunchHandler;
import unnamed.DialogSceneHandler;
import unnamed.ExtraSchemeHandler;
import unnamed.FallbackHandler;
import unnamed.JddFirstCoinHandler;
import unnamed.JsonLaunchHandler;
import unnamed.WheelLaunchHandler;
import unnamed.MainActivityOpener;
import unnamed.NewUserDialogProcessor;
import unnamed.QzxSignInDialogHandler;
import unnamed.ReflectUrlHandler;
import unnamed.SignFuliSchemeHandler;
import unnamed.SignInJsHandler;
import unnamed.AlwaysDenyAdGate;
import unnamed.ThirdPartyHandler;
import unnamed.TuiaSchemeHandler;
import unnamed.WebPageLauncher;

class LaunchChain {

    /**
     * Head of the chain and the only node that launch calls. A handler meant to run before
     * TuiaSchemeHandler would have to replace this field rather than be linked after it.
     */
    private static BaseSchemeHandler chain = new TuiaSchemeHandler();
    // 依次串联各处理器
    static {
        // Each handler is linked to the one before it right after it is created. Swapping these
        // pairs changes which handler sees an action first.
        BaseSchemeHandler signInJsHandler = new SignInJsHandler();
        chain.setNext(signInJsHandler);
        BaseSchemeHandler extraSchemeHandler = new ExtraSchemeHandler();
        signInJsHandler.setNext(extraSchemeHandler);
        BaseSchemeHandler reflectUrlHandler = new ReflectUrlHandler();
        extraSchemeHandler.setNext(reflectUrlHandler);
        BaseSchemeHandler signFuliSchemeHandler = new SignFuliSchemeHandler();
        reflectUrlHandler.setNext(signFuliSchemeHandler);
        BaseSchemeHandler alwaysDenyAdGate = new AlwaysDenyAdGate();
        signFuliSchemeHandler.setNext(alwaysDenyAdGate);
        BaseSchemeHandler jddFirstCoinHandler = new JddFirstCoinHandler();
        alwaysDenyAdGate.setNext(jddFirstCoinHandler);
        BaseSchemeHandler dialogSceneHandler = new DialogSceneHandler();
        jddFirstCoinHandler.setNext(dialogSceneHandler);
        BaseSchemeHandler webLaunchHandler = new WebPageLauncher();
        dialogSceneHandler.setNext(webLaunchHandler);
        BaseSchemeHandler thridLaunchHandler = new ThirdPartyHandler();
        webLaunchHandler.setNext(thridLaunchHandler);
        BaseSchemeHandler jsonLaunchHandler = new JsonLaunchHandler();
        thridLaunchHandler.setNext(jsonLaunchHandler);
        BaseSchemeHandler wheelLaunchHandler = new WheelLaunchHandler();
        jsonLaunchHandler.setNext(wheelLaunchHandler);
        BaseSchemeHandler newUserDialogProcess = new NewUserDialogProcessor();
        wheelLaunchHandler.setNext(newUserDialogProcess);
        BaseSchemeHandler oneMoreMainHandler = new MainActivityOpener();
        newUserDialogProcess.setNext(oneMoreMainHandler);
        BaseSchemeHandler qzxSignInDialogHandler = new QzxSignInDialogHandler();
        oneMoreMainHandler.setNext(qzxSignInDialogHandler);
        BaseSchemeHandler activityLaunchHandler = new ActivityLaunchHandler();
        qzxSignInDialogHandler.setNext(activityLaunchHandler);
        // FallbackHandler is linked last and nothing is linked after it, so it is the end of the
        // chain.
        BaseSchemeHandler fallbackHandler = new FallbackHandler();
        activityLaunchHandler.setNext(fallbackHandler);
    }

    /**
     * Returns whatever handleChain reports for the head. LaunchDispatcher, the caller shown here,
     * discards this value.
     */
    public static boolean launch(Context context, String action) {
        boolean handled = chain.handleChain(context, action);
        return handled;
    }
}
