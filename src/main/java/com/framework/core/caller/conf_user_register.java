package com.framework.core.caller;

public class conf_user_register {
}
