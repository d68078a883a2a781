/*
 * Declares the common Serializable base for entities, with no members.
 */
package com.torvalio.entity;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {

}
