/*
 * An activity that inherits everything from BaseActivity and adds no members.
 */
package com.belroria.qrdecoder;

public class NewRealityActivity extends BaseActivity {
}
