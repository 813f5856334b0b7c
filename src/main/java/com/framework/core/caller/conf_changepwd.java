package com.framework.core.caller;

public class conf_changepwd {
}
