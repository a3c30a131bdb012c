package com.xm.ark.base.beans;

import java.io.Serializable;

public class GeneralWinningDialogBean implements Serializable {
}
