package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/** The server's answer to the sign-in dialog's double-reward request. */
public class SignInDoubleBean implements Serializable {
}
