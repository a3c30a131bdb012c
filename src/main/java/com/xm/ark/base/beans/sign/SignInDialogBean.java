package com.xm.ark.base.beans.sign;

import java.io.Serializable;

public class SignInDialogBean implements Serializable {
}
