/*
 * Defines int constants, grouped into nested classes by category, whose names spell out their own
 * values, so res_7f040000 holds 0x7f040000. The nested classes share no state and have no methods,
 * so there is no order of calls to keep. Each category uses its own upper 16 bits, which keeps any
 * value from appearing in two categories. Every field is a static final int with a constant
 * initializer. That makes each one a compile-time constant, which javac copies into the classes
 * that reference it.
 */
package com.torvedor.resource;

/**
 * Holds only static nested classes and no members of its own, so each value is reached by a
 * qualified name such as ResourceIds.Drawable.res_7f020000. The upper 16 bits differ by category:
 * 0x7f02 Drawable, 0x7f03 Layout, 0x7f04 Color, 0x7f05 Dimen, 0x7f06 String, 0x7f07 Style, 0x7f08
 * Integer, 0x7f09 Array, 0x7f0a Menu and 0x7f0b Id. Because the values are inlined where they are
 * used, changing one here has no effect on already compiled callers until they are rebuilt.
 */
public final class ResourceIds {
	    
  /**
   * Six constants, from 0x7f040000 through 0x7f040005. They are written in decimal rather than
   * hex, but each still equals the hex in its name. Worked example: 0x7f000000 is 2130706432, and
   * 0x00040000 is 262144, so their sum, 2130968576, is 0x7f040000.
   */
  public static final class Color {
		/**
		 * The lowest Color value, 2130968576, is the base for this class. Each later field adds
		 * one to it, so the low 16 bits count 0 to 5.
		 */
		public static final int res_7f040000 = 2130968576;
		/**
		 * 2130968576 + 1 = 2130968577, which is 0x7f040001 and matches the field name.
		 */
		public static final int res_7f040001 = 2130968577;
		public static final int res_7f040002 = 2130968578;
		public static final int res_7f040003 = 2130968579;
		public static final int res_7f040004 = 2130968580;
		/**
		 * The highest Color value is 2130968576 + 5 = 2130968581, which is 0x7f040005. No Color
		 * entry goes above a low half of 0x0005.
		 */
		public static final int res_7f040005 = 2130968581;
	}
	  /**
	   * Five constants, also in decimal. 2130706432 + 0x00050000 (327680) = 2131034112, which is
	   * 0x7f050000. The low halves cover 0 through 4 with no gap, even though 0x…04 is declared
	   * before 0x…03. Declaration order does not affect any value, because each value is a
	   * literal.
	   */
	  public static final class Dimen {
		public static final int res_7f050000 = 2131034112;
		public static final int res_7f050001 = 2131034113;
		public static final int res_7f050002 = 2131034114;
		/**
		 * 2131034112 + 4 = 2131034116, which is 0x7f050004. This line is out of ascending order,
		 * but it still agrees with its name.
		 */
		public static final int res_7f050004 = 2131034116;
		/**
		 * 2131034112 + 3 = 2131034115, which is 0x7f050003. This completes the run from 0 to 4.
		 */
		public static final int res_7f050003 = 2131034115;
	} 
  /**
   * Has no members. Any reference to a field of ResourceIds.Anim fails to compile until a constant
   * is declared here.
   */
  public final static class Anim {
		
	}
	 /**
	  * Inside the body of ResourceIds, the simple name String means this nested class and not
	  * java.lang.String. Any code added within ResourceIds that needs text must therefore write
	  * java.lang.String in full. The class holds 38 constants. Since Java forbids two fields with
	  * the same name and each name spells its value, the 38 values are distinct. With the highest
	  * at 0x25 and the lowest at 0x00, the values fill 0x00 through 0x25 with no gap.
	  */
	 public final static class String {
		/**
		 * From here on, the values are written as hex literals, so the name and the literal can be
		 * compared digit for digit. The ascending-order rule does not apply, since this first
		 * entry has a low half of 0x0006.
		 */
		public static final int res_7f060006 = 0x7f060006;
		public static final int res_7f060003 = 0x7f060003;
		public static final int res_7f060004 = 0x7f060004;
		public static final int res_7f060013 = 0x7f060013;
		public static final int res_7f060014 = 0x7f060014;
		public static final int res_7f060015 = 0x7f060015;
		public static final int res_7f06000c = 0x7f06000c;
		public static final int res_7f06000d = 0x7f06000d;
		public static final int res_7f060007 = 0x7f060007;
		public static final int res_7f060008 = 0x7f060008;
		public static final int res_7f060005 = 0x7f060005;
		public static final int res_7f060012 = 0x7f060012;
		public static final int res_7f06000f = 0x7f06000f;
		public static final int res_7f060018 = 0x7f060018;
		public static final int res_7f06000a = 0x7f06000a;
		public static final int res_7f06000b = 0x7f06000b;
		public static final int res_7f060010 = 0x7f060010;
		public static final int res_7f060011 = 0x7f060011;
		public static final int res_7f060002 = 0x7f060002;
		public static final int res_7f060016 = 0x7f060016;
		public static final int res_7f060017 = 0x7f060017;
		public static final int res_7f060001 = 0x7f060001;
		/**
		 * The lowest String value, a low half of 0x0000, sits near the middle of the list rather
		 * than at the top.
		 */
		public static final int res_7f060000 = 0x7f060000;
		public static final int res_7f060009 = 0x7f060009;
		public static final int res_7f06001a = 0x7f06001a;
		public static final int res_7f060019 = 0x7f060019;
		public static final int res_7f06001d = 0x7f06001d;
		public static final int res_7f060024 = 0x7f060024;
		/**
		 * 0x7f060025 is the highest String value. It is the 38th value counting from 0x00, which
		 * confirms there is no gap.
		 */
		public static final int res_7f060025 = 0x7f060025;
		public static final int res_7f06001c = 0x7f06001c;
		public static final int res_7f06001b = 0x7f06001b;
		public static final int res_7f060020 = 0x7f060020;
		public static final int res_7f060021 = 0x7f060021;
		public static final int res_7f06001e = 0x7f06001e;
		public static final int res_7f06001f = 0x7f06001f;
		public static final int res_7f060023 = 0x7f060023;
		public static final int res_7f060022 = 0x7f060022;
		public static final int res_7f06000e = 0x7f06000e;
	  }
	 /**
	  * Five constants, 0x7f070000 through 0x7f070004, declared in ascending order.
	  */
	 public final static class Style {
		public static final int res_7f070000 = 0x7f070000;
		public static final int res_7f070001 = 0x7f070001;
		public static final int res_7f070002 = 0x7f070002;
		public static final int res_7f070003 = 0x7f070003;
		/**
		 * The last Style entry, with a low half of 0x0004.
		 */
		public static final int res_7f070004 = 0x7f070004;
		
	   }

	 /**
	  * 113 constants, 0x7f020000 through 0x7f020070, declared in strictly ascending order with a
	  * step of one. 0x70 is 112, so counting from zero gives 113 entries. That matches the 113
	  * declarations, so there is no gap.
	  */
	 public final static class Drawable {
		/**
		 * The first Drawable entry, with a low half of 0x0000.
		 */
		public static final int res_7f020000 = 0x7f020000;
		public static final int res_7f020001 = 0x7f020001;
		public static final int res_7f020002 = 0x7f020002;
		public static final int res_7f020003 = 0x7f020003;
		public static final int res_7f020004 = 0x7f020004;
		public static final int res_7f020005 = 0x7f020005;
		public static final int res_7f020006 = 0x7f020006;
		public static final int res_7f020007 = 0x7f020007;
		public static final int res_7f020008 = 0x7f020008;
		public static final int res_7f020009 = 0x7f020009;
		public static final int res_7f02000a = 0x7f02000a;
		public static final int res_7f02000b = 0x7f02000b;
		public static final int res_7f02000c = 0x7f02000c;
		public static final int res_7f02000d = 0x7f02000d;
		public static final int res_7f02000e = 0x7f02000e;
		public static final int res_7f02000f = 0x7f02000f;
		public static final int res_7f020010 = 0x7f020010;
		public static final int res_7f020011 = 0x7f020011;
		public static final int res_7f020012 = 0x7f020012;
		public static final int res_7f020013 = 0x7f020013;
		public static final int res_7f020014 = 0x7f020014;
		public static final int res_7f020015 = 0x7f020015;
		public static final int res_7f020016 = 0x7f020016;
		public static final int res_7f020017 = 0x7f020017;
		public static final int res_7f020018 = 0x7f020018;
		public static final int res_7f020019 = 0x7f020019;
		public static final int res_7f02001a = 0x7f02001a;
		public static final int res_7f02001b = 0x7f02001b;
		public static final int res_7f02001c = 0x7f02001c;
		public static final int res_7f02001d = 0x7f02001d;
		public static final int res_7f02001e = 0x7f02001e;
		public static final int res_7f02001f = 0x7f02001f;
		public static final int res_7f020020 = 0x7f020020;
		public static final int res_7f020021 = 0x7f020021;
		public static final int res_7f020022 = 0x7f020022;
		public static final int res_7f020023 = 0x7f020023;
		public static final int res_7f020024 = 0x7f020024;
		public static final int res_7f020025 = 0x7f020025;
		public static final int res_7f020026 = 0x7f020026;
		public static final int res_7f020027 = 0x7f020027;
		public static final int res_7f020028 = 0x7f020028;
		public static final int res_7f020029 = 0x7f020029;
		public static final int res_7f02002a = 0x7f02002a;
		public static final int res_7f02002b = 0x7f02002b;
		public static final int res_7f02002c = 0x7f02002c;
		public static final int res_7f02002d = 0x7f02002d;
		public static final int res_7f02002e = 0x7f02002e;
		public static final int res_7f02002f = 0x7f02002f;
		public static final int res_7f020030 = 0x7f020030;
		public static final int res_7f020031 = 0x7f020031;
		public static final int res_7f020032 = 0x7f020032;
		public static final int res_7f020033 = 0x7f020033;
		public static final int res_7f020034 = 0x7f020034;
		public static final int res_7f020035 = 0x7f020035;
		public static final int res_7f020036 = 0x7f020036;
		public static final int res_7f020037 = 0x7f020037;
		public static final int res_7f020038 = 0x7f020038;
		public static final int res_7f020039 = 0x7f020039;
		public static final int res_7f02003a = 0x7f02003a;
		public static final int res_7f02003b = 0x7f02003b;
		public static final int res_7f02003c = 0x7f02003c;
		public static final int res_7f02003d = 0x7f02003d;
		public static final int res_7f02003e = 0x7f02003e;
		public static final int res_7f02003f = 0x7f02003f;
		/**
		 * 0x7f020040 is the 65th entry. The low half 0x40 is 64, counted from zero.
		 */
		public static final int res_7f020040 = 0x7f020040;
		public static final int res_7f020041 = 0x7f020041;
		public static final int res_7f020042 = 0x7f020042;
		public static final int res_7f020043 = 0x7f020043;
		public static final int res_7f020044 = 0x7f020044;
		public static final int res_7f020045 = 0x7f020045;
		public static final int res_7f020046 = 0x7f020046;
		public static final int res_7f020047 = 0x7f020047;
		public static final int res_7f020048 = 0x7f020048;
		public static final int res_7f020049 = 0x7f020049;
		public static final int res_7f02004a = 0x7f02004a;
		public static final int res_7f02004b = 0x7f02004b;
		public static final int res_7f02004c = 0x7f02004c;
		public static final int res_7f02004d = 0x7f02004d;
		public static final int res_7f02004e = 0x7f02004e;
		public static final int res_7f02004f = 0x7f02004f;
		public static final int res_7f020050 = 0x7f020050;
		public static final int res_7f020051 = 0x7f020051;
		public static final int res_7f020052 = 0x7f020052;
		public static final int res_7f020053 = 0x7f020053;
		public static final int res_7f020054 = 0x7f020054;
		public static final int res_7f020055 = 0x7f020055;
		public static final int res_7f020056 = 0x7f020056;
		public static final int res_7f020057 = 0x7f020057;
		public static final int res_7f020058 = 0x7f020058;
		public static final int res_7f020059 = 0x7f020059;
		public static final int res_7f02005a = 0x7f02005a;
		public static final int res_7f02005b = 0x7f02005b;
		public static final int res_7f02005c = 0x7f02005c;
		public static final int res_7f02005d = 0x7f02005d;
		public static final int res_7f02005e = 0x7f02005e;
		public static final int res_7f02005f = 0x7f02005f;
		public static final int res_7f020060 = 0x7f020060;
		public static final int res_7f020061 = 0x7f020061;
		public static final int res_7f020062 = 0x7f020062;
		public static final int res_7f020063 = 0x7f020063;
		public static final int res_7f020064 = 0x7f020064;
		public static final int res_7f020065 = 0x7f020065;
		public static final int res_7f020066 = 0x7f020066;
		public static final int res_7f020067 = 0x7f020067;
		public static final int res_7f020068 = 0x7f020068;
		public static final int res_7f020069 = 0x7f020069;
		public static final int res_7f02006a = 0x7f02006a;
		public static final int res_7f02006b = 0x7f02006b;
		public static final int res_7f02006c = 0x7f02006c;
		public static final int res_7f02006d = 0x7f02006d;
		public static final int res_7f02006e = 0x7f02006e;
		public static final int res_7f02006f = 0x7f02006f;
		/**
		 * The highest Drawable value. Its low half, 0x70, is 112.
		 */
		public static final int res_7f020070 = 0x7f020070;
		
	   }

	 /**
	  * 149 constants, with low halves from 0x00 to 0x94. 0x94 is 148, and 149 distinct values
	  * within 0 to 148 must use every number in that range. So Id has no gap, even though the
	  * declarations are in no numeric order.
	  */
	 public final static class Id {
		/**
		 * The highest Id value is declared first, so the order of the list cannot be used to find
		 * the largest or smallest entry.
		 */
		public static final int res_7f0b0094 = 0x7f0b0094;
		public static final int res_7f0b0040 = 0x7f0b0040;
		public static final int res_7f0b0041 = 0x7f0b0041;
		public static final int res_7f0b003f = 0x7f0b003f;
		public static final int res_7f0b003d = 0x7f0b003d;
		public static final int res_7f0b003a = 0x7f0b003a;
		public static final int res_7f0b003c = 0x7f0b003c;
		public static final int res_7f0b0002 = 0x7f0b0002;
		public static final int res_7f0b0001 = 0x7f0b0001;
		/**
		 * The lowest Id value, 0x7f0b0000, appears tenth in the list.
		 */
		public static final int res_7f0b0000 = 0x7f0b0000;
		public static final int res_7f0b0042 = 0x7f0b0042;
		public static final int res_7f0b0045 = 0x7f0b0045;
		public static final int res_7f0b0044 = 0x7f0b0044;
		public static final int res_7f0b0043 = 0x7f0b0043;
		public static final int res_7f0b000b = 0x7f0b000b;
		public static final int res_7f0b0003 = 0x7f0b0003;
		public static final int res_7f0b0005 = 0x7f0b0005;
		public static final int res_7f0b0004 = 0x7f0b0004;
		public static final int res_7f0b0006 = 0x7f0b0006;
		public static final int res_7f0b0007 = 0x7f0b0007;
		public static final int res_7f0b004a = 0x7f0b004a;
		public static final int res_7f0b0008 = 0x7f0b0008;
		public static final int res_7f0b0009 = 0x7f0b0009;
		public static final int res_7f0b006f = 0x7f0b006f;
		public static final int res_7f0b004c = 0x7f0b004c;
		public static final int res_7f0b000a = 0x7f0b000a;
		public static final int res_7f0b004d = 0x7f0b004d;
		public static final int res_7f0b0049 = 0x7f0b0049;
		public static final int res_7f0b0048 = 0x7f0b0048;
		public static final int res_7f0b0050 = 0x7f0b0050;
		/**
		 * From here, a block of entries with low halves in the 0x11 to 0x1b range is declared out
		 * of order. Every value still matches its name.
		 */
		public static final int res_7f0b001a = 0x7f0b001a;
		public static final int res_7f0b0016 = 0x7f0b0016;
		public static final int res_7f0b0013 = 0x7f0b0013;
		public static final int res_7f0b0014 = 0x7f0b0014;
		public static final int res_7f0b0015 = 0x7f0b0015;
		public static final int res_7f0b0018 = 0x7f0b0018;
		public static final int res_7f0b0011 = 0x7f0b0011;
		public static final int res_7f0b001b = 0x7f0b001b;
		public static final int res_7f0b0019 = 0x7f0b0019;
		public static final int res_7f0b0012 = 0x7f0b0012;
		public static final int res_7f0b0017 = 0x7f0b0017;
		public static final int res_7f0b004e = 0x7f0b004e;
		public static final int res_7f0b007a = 0x7f0b007a;
		public static final int res_7f0b0046 = 0x7f0b0046;
		public static final int res_7f0b0047 = 0x7f0b0047;
		public static final int res_7f0b001d = 0x7f0b001d;
		public static final int res_7f0b001c = 0x7f0b001c;
		public static final int res_7f0b004b = 0x7f0b004b;
		public static final int res_7f0b0061 = 0x7f0b0061;
		public static final int res_7f0b0035 = 0x7f0b0035;
		public static final int res_7f0b0038 = 0x7f0b0038;
		public static final int res_7f0b0031 = 0x7f0b0031;
		public static final int res_7f0b002f = 0x7f0b002f;
		public static final int res_7f0b0032 = 0x7f0b0032;
		public static final int res_7f0b0030 = 0x7f0b0030;
		/**
		 * This entry opens a block of entries with low halves between 0x1e and 0x38, declared in
		 * mixed order.
		 */
		public static final int res_7f0b0021 = 0x7f0b0021;
		public static final int res_7f0b0025 = 0x7f0b0025;
		public static final int res_7f0b001f = 0x7f0b001f;
		public static final int res_7f0b0036 = 0x7f0b0036;
		public static final int res_7f0b001e = 0x7f0b001e;
		public static final int res_7f0b002d = 0x7f0b002d;
		public static final int res_7f0b0029 = 0x7f0b0029;
		public static final int res_7f0b0037 = 0x7f0b0037;
		public static final int res_7f0b0033 = 0x7f0b0033;
		public static final int res_7f0b0034 = 0x7f0b0034;
		public static final int res_7f0b002b = 0x7f0b002b;
		public static final int res_7f0b0027 = 0x7f0b0027;
		public static final int res_7f0b0024 = 0x7f0b0024;
		public static final int res_7f0b0026 = 0x7f0b0026;
		public static final int res_7f0b0028 = 0x7f0b0028;
		public static final int res_7f0b002c = 0x7f0b002c;
		public static final int res_7f0b002e = 0x7f0b002e;
		public static final int res_7f0b0020 = 0x7f0b0020;
		public static final int res_7f0b0023 = 0x7f0b0023;
		public static final int res_7f0b0022 = 0x7f0b0022;
		public static final int res_7f0b002a = 0x7f0b002a;
		public static final int res_7f0b005f = 0x7f0b005f;
		public static final int res_7f0b004f = 0x7f0b004f;
		public static final int res_7f0b0062 = 0x7f0b0062;
		public static final int res_7f0b000c = 0x7f0b000c;
		public static final int res_7f0b0010 = 0x7f0b0010;
		public static final int res_7f0b000e = 0x7f0b000e;
		public static final int res_7f0b000d = 0x7f0b000d;
		public static final int res_7f0b000f = 0x7f0b000f;
		public static final int res_7f0b003b = 0x7f0b003b;
		public static final int res_7f0b0039 = 0x7f0b0039;
		public static final int res_7f0b0065 = 0x7f0b0065;
		public static final int res_7f0b0067 = 0x7f0b0067;
		public static final int res_7f0b0066 = 0x7f0b0066;
		public static final int res_7f0b0056 = 0x7f0b0056;
		public static final int res_7f0b006e = 0x7f0b006e;
		public static final int res_7f0b006c = 0x7f0b006c;
		public static final int res_7f0b006d = 0x7f0b006d;
		public static final int res_7f0b0068 = 0x7f0b0068;
		public static final int res_7f0b006b = 0x7f0b006b;
		public static final int res_7f0b006a = 0x7f0b006a;
		public static final int res_7f0b0069 = 0x7f0b0069;
		public static final int res_7f0b0072 = 0x7f0b0072;
		public static final int res_7f0b0071 = 0x7f0b0071;
		public static final int res_7f0b0077 = 0x7f0b0077;
		public static final int res_7f0b0078 = 0x7f0b0078;
		public static final int res_7f0b007e = 0x7f0b007e;
		public static final int res_7f0b0075 = 0x7f0b0075;
		public static final int res_7f0b0058 = 0x7f0b0058;
		public static final int res_7f0b005a = 0x7f0b005a;
		public static final int res_7f0b0059 = 0x7f0b0059;
		public static final int res_7f0b0060 = 0x7f0b0060;
		public static final int res_7f0b0053 = 0x7f0b0053;
		public static final int res_7f0b0055 = 0x7f0b0055;
		public static final int res_7f0b0054 = 0x7f0b0054;
		public static final int res_7f0b0052 = 0x7f0b0052;
		/**
		 * The entries with low halves 0x0080 and 0x0081 are declared next to each other here.
		 * Other values above 0x7f are scattered elsewhere in the list.
		 */
		public static final int res_7f0b0080 = 0x7f0b0080;
		public static final int res_7f0b0081 = 0x7f0b0081;
		public static final int res_7f0b005d = 0x7f0b005d;
		public static final int res_7f0b005e = 0x7f0b005e;
		public static final int res_7f0b0088 = 0x7f0b0088;
		public static final int res_7f0b0063 = 0x7f0b0063;
		public static final int res_7f0b0074 = 0x7f0b0074;
		public static final int res_7f0b0073 = 0x7f0b0073;
		public static final int res_7f0b0082 = 0x7f0b0082;
		public static final int res_7f0b007d = 0x7f0b007d;
		public static final int res_7f0b0086 = 0x7f0b0086;
		public static final int res_7f0b005c = 0x7f0b005c;
		public static final int res_7f0b007f = 0x7f0b007f;
		public static final int res_7f0b0083 = 0x7f0b0083;
		public static final int res_7f0b0085 = 0x7f0b0085;
		public static final int res_7f0b0084 = 0x7f0b0084;
		public static final int res_7f0b007b = 0x7f0b007b;
		public static final int res_7f0b007c = 0x7f0b007c;
		public static final int res_7f0b0087 = 0x7f0b0087;
		public static final int res_7f0b0089 = 0x7f0b0089;
		public static final int res_7f0b008a = 0x7f0b008a;
		public static final int res_7f0b008b = 0x7f0b008b;
		public static final int res_7f0b008c = 0x7f0b008c;
		public static final int res_7f0b0051 = 0x7f0b0051;
		public static final int res_7f0b0057 = 0x7f0b0057;
		public static final int res_7f0b0064 = 0x7f0b0064;
		public static final int res_7f0b005b = 0x7f0b005b;
		public static final int res_7f0b008d = 0x7f0b008d;
		public static final int res_7f0b008e = 0x7f0b008e;
		public static final int res_7f0b008f = 0x7f0b008f;
		public static final int res_7f0b0092 = 0x7f0b0092;
		public static final int res_7f0b0093 = 0x7f0b0093;
		public static final int res_7f0b0090 = 0x7f0b0090;
		public static final int res_7f0b0091 = 0x7f0b0091;
		public static final int res_7f0b0076 = 0x7f0b0076;
		public static final int res_7f0b0070 = 0x7f0b0070;
		public static final int res_7f0b0079 = 0x7f0b0079;
		/**
		 * The last declaration, with a low half of 0x3e, lies in the middle of the range. The
		 * range itself is closed by the entry with a low half of 0x94 at the top.
		 */
		public static final int res_7f0b003e = 0x7f0b003e;
	   }

	 /**
	  * 39 constants, 0x7f030000 through 0x7f030026, declared in ascending order with a step of
	  * one. 0x26 is 38, so counting from zero gives 39 values.
	  */
	 public final static class Layout {
		/**
		 * The first Layout entry, with a low half of 0x0000.
		 */
		public static final int res_7f030000 = 0x7f030000;
		public static final int res_7f030001 = 0x7f030001;
		public static final int res_7f030002 = 0x7f030002;
		public static final int res_7f030003 = 0x7f030003;
		public static final int res_7f030004 = 0x7f030004;
		public static final int res_7f030005 = 0x7f030005;
		public static final int res_7f030006 = 0x7f030006;
		public static final int res_7f030007 = 0x7f030007;
		public static final int res_7f030008 = 0x7f030008;
		public static final int res_7f030009 = 0x7f030009;
		public static final int res_7f03000a = 0x7f03000a;
		public static final int res_7f03000b = 0x7f03000b;
		public static final int res_7f03000c = 0x7f03000c;
		public static final int res_7f03000d = 0x7f03000d;
		public static final int res_7f03000e = 0x7f03000e;
		public static final int res_7f03000f = 0x7f03000f;
		public static final int res_7f030010 = 0x7f030010;
		public static final int res_7f030011 = 0x7f030011;
		public static final int res_7f030012 = 0x7f030012;
		public static final int res_7f030013 = 0x7f030013;
		public static final int res_7f030014 = 0x7f030014;
		public static final int res_7f030015 = 0x7f030015;
		public static final int res_7f030016 = 0x7f030016;
		public static final int res_7f030017 = 0x7f030017;
		public static final int res_7f030018 = 0x7f030018;
		public static final int res_7f030019 = 0x7f030019;
		public static final int res_7f03001a = 0x7f03001a;
		public static final int res_7f03001b = 0x7f03001b;
		public static final int res_7f03001c = 0x7f03001c;
		public static final int res_7f03001d = 0x7f03001d;
		public static final int res_7f03001e = 0x7f03001e;
		public static final int res_7f03001f = 0x7f03001f;
		public static final int res_7f030020 = 0x7f030020;
		public static final int res_7f030021 = 0x7f030021;
		public static final int res_7f030022 = 0x7f030022;
		public static final int res_7f030023 = 0x7f030023;
		public static final int res_7f030024 = 0x7f030024;
		public static final int res_7f030025 = 0x7f030025;
		/**
		 * The highest Layout value. Its low half, 0x26, is 38.
		 */
		public static final int res_7f030026 = 0x7f030026;
		
	  }

	 /**
	  * Holds a single constant, 0x7f0a0000, whose low half is zero.
	  */
	 public final static class Menu {
		public static final int res_7f0a0000 = 0x7f0a0000;
		
	   }

	 /**
	  * Inside ResourceIds, the simple name Integer means this class, so an expression such as
	  * Integer.MAX_VALUE written within ResourceIds would not compile. The class holds 119
	  * constants with low halves up to 0x76, which is 118. 119 distinct values in the range 0 to
	  * 118 fill it completely, so there is no gap.
	  */
	 public final static class Integer {
		/**
		 * Declaration order is mixed, so the entry with a low half of 0x0001 comes before the one
		 * with 0x0000.
		 */
		public static final int res_7f080001 = 0x7f080001;
		public static final int res_7f08002b = 0x7f08002b;
		public static final int res_7f080000 = 0x7f080000;
		public static final int res_7f08002a = 0x7f08002a;
		public static final int res_7f080023 = 0x7f080023;
		public static final int res_7f08000f = 0x7f08000f;
		public static final int res_7f08000e = 0x7f08000e;
		public static final int res_7f08001e = 0x7f08001e;
		public static final int res_7f080039 = 0x7f080039;
		/**
		 * 0x7f080076 is the highest Integer value, and it is declared in the first block rather
		 * than at the end.
		 */
		public static final int res_7f080076 = 0x7f080076;
		public static final int res_7f080029 = 0x7f080029;
		public static final int res_7f08000d = 0x7f08000d;
		public static final int res_7f080021 = 0x7f080021;
		public static final int res_7f08002e = 0x7f08002e;
		public static final int res_7f080031 = 0x7f080031;
		public static final int res_7f080005 = 0x7f080005;
		public static final int res_7f080033 = 0x7f080033;
		public static final int res_7f08002c = 0x7f08002c;
		public static final int res_7f08002d = 0x7f08002d;
		public static final int res_7f080003 = 0x7f080003;
		public static final int res_7f080002 = 0x7f080002;
		public static final int res_7f080028 = 0x7f080028;
		public static final int res_7f080004 = 0x7f080004;
		public static final int res_7f08001c = 0x7f08001c;
		public static final int res_7f08001b = 0x7f08001b;
		public static final int res_7f080020 = 0x7f080020;
		public static final int res_7f080010 = 0x7f080010;
		public static final int res_7f080022 = 0x7f080022;
		public static final int res_7f080013 = 0x7f080013;
		public static final int res_7f080036 = 0x7f080036;
		public static final int res_7f08001f = 0x7f08001f;
		public static final int res_7f08001a = 0x7f08001a;
		public static final int res_7f08003a = 0x7f08003a;
		public static final int res_7f080038 = 0x7f080038;
		public static final int res_7f080015 = 0x7f080015;
		public static final int res_7f08003b = 0x7f08003b;
		public static final int res_7f08003d = 0x7f08003d;
		public static final int res_7f08003c = 0x7f08003c;
		public static final int res_7f08003e = 0x7f08003e;
		public static final int res_7f080006 = 0x7f080006;
		public static final int res_7f080011 = 0x7f080011;
		public static final int res_7f080030 = 0x7f080030;
		public static final int res_7f08000c = 0x7f08000c;
		public static final int res_7f08000a = 0x7f08000a;
		public static final int res_7f080034 = 0x7f080034;
		public static final int res_7f080012 = 0x7f080012;
		public static final int res_7f08001d = 0x7f08001d;
		public static final int res_7f080014 = 0x7f080014;
		public static final int res_7f08000b = 0x7f08000b;
		public static final int res_7f080009 = 0x7f080009;
		public static final int res_7f080024 = 0x7f080024;
		public static final int res_7f080018 = 0x7f080018;
		public static final int res_7f080025 = 0x7f080025;
		public static final int res_7f080026 = 0x7f080026;
		public static final int res_7f080027 = 0x7f080027;
		public static final int res_7f08002f = 0x7f08002f;
		public static final int res_7f080017 = 0x7f080017;
		public static final int res_7f080019 = 0x7f080019;
		public static final int res_7f080037 = 0x7f080037;
		public static final int res_7f080032 = 0x7f080032;
		public static final int res_7f080008 = 0x7f080008;
		/**
		 * The entries from here on have mostly higher low halves, from 0x3f to 0x75, but they are
		 * still declared out of order.
		 */
		public static final int res_7f08006f = 0x7f08006f;
		public static final int res_7f080042 = 0x7f080042;
		public static final int res_7f080072 = 0x7f080072;
		public static final int res_7f080040 = 0x7f080040;
		public static final int res_7f080041 = 0x7f080041;
		public static final int res_7f080071 = 0x7f080071;
		public static final int res_7f080044 = 0x7f080044;
		public static final int res_7f080074 = 0x7f080074;
		public static final int res_7f08004f = 0x7f08004f;
		public static final int res_7f08004e = 0x7f08004e;
		public static final int res_7f08004a = 0x7f08004a;
		public static final int res_7f080049 = 0x7f080049;
		public static final int res_7f080048 = 0x7f080048;
		public static final int res_7f080043 = 0x7f080043;
		public static final int res_7f08003f = 0x7f08003f;
		public static final int res_7f080045 = 0x7f080045;
		public static final int res_7f080073 = 0x7f080073;
		public static final int res_7f080075 = 0x7f080075;
		public static final int res_7f08004d = 0x7f08004d;
		public static final int res_7f08006e = 0x7f08006e;
		public static final int res_7f080051 = 0x7f080051;
		public static final int res_7f080050 = 0x7f080050;
		public static final int res_7f080055 = 0x7f080055;
		public static final int res_7f08006b = 0x7f08006b;
		public static final int res_7f080056 = 0x7f080056;
		public static final int res_7f080065 = 0x7f080065;
		public static final int res_7f080054 = 0x7f080054;
		public static final int res_7f080068 = 0x7f080068;
		public static final int res_7f080069 = 0x7f080069;
		public static final int res_7f08006a = 0x7f08006a;
		public static final int res_7f080067 = 0x7f080067;
		public static final int res_7f080066 = 0x7f080066;
		public static final int res_7f080058 = 0x7f080058;
		public static final int res_7f08005b = 0x7f08005b;
		public static final int res_7f080059 = 0x7f080059;
		public static final int res_7f08005a = 0x7f08005a;
		public static final int res_7f080053 = 0x7f080053;
		public static final int res_7f080052 = 0x7f080052;
		public static final int res_7f080057 = 0x7f080057;
		public static final int res_7f08005c = 0x7f08005c;
		public static final int res_7f080064 = 0x7f080064;
		public static final int res_7f080061 = 0x7f080061;
		public static final int res_7f080062 = 0x7f080062;
		public static final int res_7f080063 = 0x7f080063;
		public static final int res_7f080070 = 0x7f080070;
		public static final int res_7f08005d = 0x7f08005d;
		public static final int res_7f08005e = 0x7f08005e;
		public static final int res_7f08005f = 0x7f08005f;
		public static final int res_7f080060 = 0x7f080060;
		public static final int res_7f08006d = 0x7f08006d;
		public static final int res_7f08006c = 0x7f08006c;
		public static final int res_7f080046 = 0x7f080046;
		public static final int res_7f080047 = 0x7f080047;
		public static final int res_7f08004b = 0x7f08004b;
		public static final int res_7f08004c = 0x7f08004c;
		public static final int res_7f080035 = 0x7f080035;
		public static final int res_7f080007 = 0x7f080007;
		/**
		 * The last Integer declaration, with a low half of 0x16. It sits within the range, not at
		 * either end.
		 */
		public static final int res_7f080016 = 0x7f080016;
		
	   }

	 /**
	  * 22 constants with low halves from 0x00 to 0x15. 0x15 is 21, so 22 distinct values fill 0 to
	  * 21 completely, even though they are declared out of order.
	  */
	 public final static class Array {
		/**
		 * The lowest Array value, 0x7f090000, is declared first.
		 */
		public static final int res_7f090000 = 0x7f090000;
		public static final int res_7f090001 = 0x7f090001;
		public static final int res_7f090008 = 0x7f090008;
		/**
		 * The highest Array value, with a low half of 0x0012, is declared fourth. The range runs
		 * up to the entry with a low half of 0x15, declared further down.
		 */
		public static final int res_7f090012 = 0x7f090012;
		public static final int res_7f090011 = 0x7f090011;
		public static final int res_7f090005 = 0x7f090005;
		public static final int res_7f090006 = 0x7f090006;
		public static final int res_7f090007 = 0x7f090007;
		public static final int res_7f090002 = 0x7f090002;
		public static final int res_7f090003 = 0x7f090003;
		public static final int res_7f090004 = 0x7f090004;
		public static final int res_7f09000a = 0x7f09000a;
		public static final int res_7f09000b = 0x7f09000b;
		public static final int res_7f090009 = 0x7f090009;
		public static final int res_7f09000f = 0x7f09000f;
		public static final int res_7f09000e = 0x7f09000e;
		/**
		 * The entry with a low half of 0x13 starts the top three Array values, 0x13 through 0x15.
		 * They are declared in the order 13, 15, 14.
		 */
		public static final int res_7f090013 = 0x7f090013;
		public static final int res_7f090015 = 0x7f090015;
		public static final int res_7f090014 = 0x7f090014;
		public static final int res_7f09000d = 0x7f09000d;
		public static final int res_7f09000c = 0x7f09000c;
		/**
		 * The last declaration, with a low half of 0x10. It falls inside the range from 0x00 to
		 * 0x15.
		 */
		public static final int res_7f090010 = 0x7f090010;
		
	  }
}
