package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The user's commonly used video tags. */
public class CommonlyTags implements Serializable {
}
