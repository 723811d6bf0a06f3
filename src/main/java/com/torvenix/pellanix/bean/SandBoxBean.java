/*
 * Holds one public checkBool flag and exposes it through a final getter.
 */
package com.torvenix.pellanix.bean;


public final class SandBoxBean {
   public boolean checkBool;

   public final boolean getCheckBool() {
      return this.checkBool;
   }
}
