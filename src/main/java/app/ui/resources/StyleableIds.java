/*
 * Holds a fixed table of int data in static fields and declares no methods. One group is plain int
 * constants whose values run from 0 to 71; the other is int arrays of lengths from 0 to 127.
 * Nothing is set at the declarations. The static initializer fills every field in one pass when
 * the class is first initialized, so the first read of any field builds every array at once. No
 * assignment reads another field, so reordering the assignments changes no value, and the abstract
 * class holds no instance state, so callers reach it only through its static members.
 */
package app.ui.resources;

/**
 * Styleable attribute arrays and the indices of the attributes within them.
 */
public abstract class StyleableIds {
    /**
     * Declared without an initializer, like every field in the class, so the static block must
     * assign it exactly once or compilation fails. As a blank final it is not a compile-time
     * constant. Other classes read its value (13 here) at run time instead of copying it into
     * their own code, and it cannot serve as a switch case label.
     */
    public static final int ATTR_INDEX_A0;
    public static final int ATTR_INDEX_A1;
    public static final int ATTR_INDEX_A2;
    public static final int ATTR_INDEX_A4;
    public static final int ATTR_INDEX_A5;
    public static final int ATTR_INDEX_A6;
    public static final int ATTR_INDEX_A7;
    public static final int ATTR_INDEX_B0;
    public static final int ATTR_INDEX_B1;
    public static final int ATTR_INDEX_B3;
    public static final int ATTR_INDEX_B4;
    public static final int ATTR_INDEX_B6;
    public static final int ATTR_INDEX_B7;
    public static final int ATTR_INDEX_C0;
    public static final int ATTR_INDEX_C1;
    public static final int ATTR_INDEX_C3;
    public static final int ATTR_INDEX_C4;
    public static final int ATTR_INDEX_C6;
    public static final int ATTR_INDEX_C7;
    public static final int ATTR_INDEX_D0;
    public static final int ATTR_INDEX_D1;
    public static final int ATTR_INDEX_D3;
    public static final int ATTR_INDEX_D5;
    public static final int ATTR_INDEX_D6;
    public static final int ATTR_INDEX_D7;
    public static final int ATTR_INDEX_E0;
    public static final int ATTR_INDEX_E1;
    public static final int ATTR_INDEX_E3;
    public static final int ATTR_INDEX_E4;
    public static final int ATTR_INDEX_E5;
    public static final int ATTR_INDEX_E6;
    public static final int ATTR_INDEX_E7;
    public static final int ATTR_INDEX_F0;
    public static final int ATTR_INDEX_F1;
    public static final int ATTR_INDEX_F3;
    public static final int ATTR_INDEX_F4;
    public static final int ATTR_INDEX_F5;
    public static final int ATTR_INDEX_F6;
    public static final int ATTR_INDEX_F7;
    public static final int ATTR_INDEX_G0;
    public static final int ATTR_INDEX_G1;
    public static final int ATTR_INDEX_G3;
    public static final int ATTR_INDEX_G4;
    public static final int ATTR_INDEX_G5;
    public static final int ATTR_INDEX_G6;
    public static final int ATTR_INDEX_G7;
    public static final int ATTR_INDEX_H0;
    public static final int ATTR_INDEX_H1;
    public static final int ATTR_INDEX_H3;
    public static final int ATTR_INDEX_H5;
    public static final int ATTR_INDEX_H6;
    public static final int ATTR_INDEX_H7;
    public static final int ATTR_INDEX_I0;
    public static final int ATTR_INDEX_I1;
    public static final int ATTR_INDEX_I3;
    public static final int ATTR_INDEX_I6;
    public static final int ATTR_INDEX_I7;
    public static final int ATTR_INDEX_J0;
    public static final int ATTR_INDEX_J1;
    public static final int ATTR_INDEX_J4;
    public static final int ATTR_INDEX_J6;
    public static final int ATTR_INDEX_J7;
    /**
     * Names are declared in sorted order, with uppercase before lowercase and a bare letter before
     * its digit forms, not in value order. A neighbour's value says nothing about this one: K is 0
     * while J7, declared just above, is 68.
     */
    public static final int ATTR_INDEX_K;
    public static final int ATTR_INDEX_K0;
    public static final int ATTR_INDEX_K3;
    public static final int ATTR_INDEX_K4;
    public static final int ATTR_INDEX_K6;
    public static final int ATTR_INDEX_K7;
    public static final int ATTR_INDEX_L;
    public static final int ATTR_INDEX_L0;
    public static final int ATTR_INDEX_L1;
    public static final int ATTR_INDEX_L3;
    public static final int ATTR_INDEX_L4;
    public static final int ATTR_INDEX_L5;
    public static final int ATTR_INDEX_L6;
    public static final int ATTR_INDEX_L7;
    public static final int ATTR_INDEX_M;
    public static final int ATTR_INDEX_M0;
    public static final int ATTR_INDEX_M1;
    public static final int ATTR_INDEX_M3;
    public static final int ATTR_INDEX_M4;
    public static final int ATTR_INDEX_M5;
    public static final int ATTR_INDEX_M6;
    public static final int ATTR_INDEX_M7;
    public static final int ATTR_INDEX_N;
    public static final int ATTR_INDEX_N0;
    public static final int ATTR_INDEX_N3;
    public static final int ATTR_INDEX_N4;
    public static final int ATTR_INDEX_N5;
    public static final int ATTR_INDEX_N6;
    public static final int ATTR_INDEX_O;
    public static final int ATTR_INDEX_O0;
    public static final int ATTR_INDEX_O3;
    public static final int ATTR_INDEX_O5;
    public static final int ATTR_INDEX_O6;
    public static final int ATTR_INDEX_O7;
    public static final int ATTR_INDEX_P;
    public static final int ATTR_INDEX_P0;
    public static final int ATTR_INDEX_P3;
    public static final int ATTR_INDEX_P5;
    public static final int ATTR_INDEX_P6;
    public static final int ATTR_INDEX_P7;
    public static final int ATTR_INDEX_Q;
    public static final int ATTR_INDEX_Q0;
    public static final int ATTR_INDEX_Q3;
    public static final int ATTR_INDEX_Q5;
    public static final int ATTR_INDEX_Q6;
    public static final int ATTR_INDEX_Q7;
    public static final int ATTR_INDEX_R;
    public static final int ATTR_INDEX_R0;
    public static final int ATTR_INDEX_R3;
    public static final int ATTR_INDEX_R5;
    public static final int ATTR_INDEX_R6;
    public static final int ATTR_INDEX_S;
    public static final int ATTR_INDEX_S0;
    public static final int ATTR_INDEX_S3;
    public static final int ATTR_INDEX_S5;
    public static final int ATTR_INDEX_S6;
    public static final int ATTR_INDEX_T;
    public static final int ATTR_INDEX_T0;
    public static final int ATTR_INDEX_T3;
    public static final int ATTR_INDEX_T5;
    public static final int ATTR_INDEX_T6;
    public static final int ATTR_INDEX_U;
    public static final int ATTR_INDEX_U0;
    public static final int ATTR_INDEX_U2;
    public static final int ATTR_INDEX_U5;
    public static final int ATTR_INDEX_U6;
    public static final int ATTR_INDEX_V;
    public static final int ATTR_INDEX_V0;
    public static final int ATTR_INDEX_V2;
    public static final int ATTR_INDEX_V3;
    public static final int ATTR_INDEX_V6;
    public static final int ATTR_INDEX_W;
    public static final int ATTR_INDEX_W0;
    public static final int ATTR_INDEX_W2;
    public static final int ATTR_INDEX_W3;
    public static final int ATTR_INDEX_W6;
    public static final int ATTR_INDEX_X;
    public static final int ATTR_INDEX_X0;
    public static final int ATTR_INDEX_X2;
    public static final int ATTR_INDEX_X3;
    public static final int ATTR_INDEX_X6;
    public static final int ATTR_INDEX_Y;
    public static final int ATTR_INDEX_Y0;
    public static final int ATTR_INDEX_Y2;
    public static final int ATTR_INDEX_Y3;
    public static final int ATTR_INDEX_Y6;
    public static final int ATTR_INDEX_Z;
    public static final int ATTR_INDEX_Z0;
    public static final int ATTR_INDEX_Z2;
    public static final int ATTR_INDEX_Z3;
    public static final int ATTR_INDEX_Z6;
    /**
     * Its value 16, set in the static block, follows on from Z at 15 rather than from the A0-to-Z0
     * run, which starts at 13. Sharing the digit 0 with A0 says nothing about which run a name
     * belongs to.
     */
    public static final int ATTR_INDEX_a0;
    public static final int ATTR_INDEX_a1;
    public static final int ATTR_INDEX_a2;
    public static final int ATTR_INDEX_a4;
    public static final int ATTR_INDEX_a7;
    public static final int ATTR_INDEX_b0;
    public static final int ATTR_INDEX_b1;
    public static final int ATTR_INDEX_b2;
    public static final int ATTR_INDEX_b3;
    public static final int ATTR_INDEX_b4;
    public static final int ATTR_INDEX_b7;
    public static final int ATTR_INDEX_c0;
    public static final int ATTR_INDEX_c3;
    public static final int ATTR_INDEX_c4;
    public static final int ATTR_INDEX_c7;
    public static final int ATTR_INDEX_d0;
    public static final int ATTR_INDEX_d2;
    public static final int ATTR_INDEX_d3;
    public static final int ATTR_INDEX_d4;
    public static final int ATTR_INDEX_d7;
    public static final int ATTR_INDEX_e0;
    public static final int ATTR_INDEX_e2;
    public static final int ATTR_INDEX_e3;
    public static final int ATTR_INDEX_e4;
    public static final int ATTR_INDEX_e7;
    public static final int ATTR_INDEX_f0;
    public static final int ATTR_INDEX_f1;
    public static final int ATTR_INDEX_f2;
    public static final int ATTR_INDEX_f3;
    public static final int ATTR_INDEX_f6;
    public static final int ATTR_INDEX_f7;
    public static final int ATTR_INDEX_g0;
    public static final int ATTR_INDEX_g1;
    public static final int ATTR_INDEX_g2;
    public static final int ATTR_INDEX_g3;
    public static final int ATTR_INDEX_g4;
    public static final int ATTR_INDEX_g6;
    public static final int ATTR_INDEX_g7;
    public static final int ATTR_INDEX_h2;
    public static final int ATTR_INDEX_h3;
    public static final int ATTR_INDEX_h4;
    public static final int ATTR_INDEX_h5;
    public static final int ATTR_INDEX_h6;
    public static final int ATTR_INDEX_h7;
    public static final int ATTR_INDEX_i1;
    public static final int ATTR_INDEX_i2;
    public static final int ATTR_INDEX_i3;
    public static final int ATTR_INDEX_i4;
    public static final int ATTR_INDEX_i6;
    public static final int ATTR_INDEX_i7;
    public static final int ATTR_INDEX_j1;
    public static final int ATTR_INDEX_j2;
    public static final int ATTR_INDEX_j3;
    public static final int ATTR_INDEX_j4;
    public static final int ATTR_INDEX_j6;
    public static final int ATTR_INDEX_j7;
    public static final int ATTR_INDEX_k0;
    public static final int ATTR_INDEX_k1;
    public static final int ATTR_INDEX_k2;
    public static final int ATTR_INDEX_k3;
    public static final int ATTR_INDEX_k4;
    public static final int ATTR_INDEX_k6;
    public static final int ATTR_INDEX_k7;
    public static final int ATTR_INDEX_l;
    public static final int ATTR_INDEX_l2;
    public static final int ATTR_INDEX_l3;
    public static final int ATTR_INDEX_l4;
    public static final int ATTR_INDEX_l6;
    public static final int ATTR_INDEX_l7;
    public static final int ATTR_INDEX_m;
    public static final int ATTR_INDEX_m1;
    public static final int ATTR_INDEX_m2;
    public static final int ATTR_INDEX_m3;
    public static final int ATTR_INDEX_m4;
    public static final int ATTR_INDEX_m6;
    public static final int ATTR_INDEX_m7;
    public static final int ATTR_INDEX_n;
    public static final int ATTR_INDEX_n0;
    public static final int ATTR_INDEX_n1;
    public static final int ATTR_INDEX_n2;
    public static final int ATTR_INDEX_n3;
    public static final int ATTR_INDEX_n4;
    public static final int ATTR_INDEX_n5;
    public static final int ATTR_INDEX_n6;
    public static final int ATTR_INDEX_n7;
    public static final int ATTR_INDEX_o;
    public static final int ATTR_INDEX_o0;
    public static final int ATTR_INDEX_o1;
    public static final int ATTR_INDEX_o2;
    public static final int ATTR_INDEX_o3;
    public static final int ATTR_INDEX_o4;
    public static final int ATTR_INDEX_o6;
    public static final int ATTR_INDEX_o7;
    public static final int ATTR_INDEX_p;
    public static final int ATTR_INDEX_p0;
    public static final int ATTR_INDEX_p1;
    public static final int ATTR_INDEX_p2;
    public static final int ATTR_INDEX_p3;
    public static final int ATTR_INDEX_p4;
    public static final int ATTR_INDEX_p6;
    public static final int ATTR_INDEX_p7;
    public static final int ATTR_INDEX_q;
    public static final int ATTR_INDEX_q0;
    public static final int ATTR_INDEX_q1;
    public static final int ATTR_INDEX_q2;
    public static final int ATTR_INDEX_q3;
    public static final int ATTR_INDEX_q6;
    public static final int ATTR_INDEX_q7;
    public static final int ATTR_INDEX_r;
    public static final int ATTR_INDEX_r0;
    public static final int ATTR_INDEX_r1;
    public static final int ATTR_INDEX_r2;
    public static final int ATTR_INDEX_r3;
    public static final int ATTR_INDEX_r5;
    public static final int ATTR_INDEX_r6;
    public static final int ATTR_INDEX_r7;
    public static final int ATTR_INDEX_s;
    public static final int ATTR_INDEX_s0;
    public static final int ATTR_INDEX_s1;
    public static final int ATTR_INDEX_s3;
    public static final int ATTR_INDEX_s5;
    public static final int ATTR_INDEX_s7;
    public static final int ATTR_INDEX_t;
    public static final int ATTR_INDEX_t0;
    public static final int ATTR_INDEX_t1;
    public static final int ATTR_INDEX_t2;
    public static final int ATTR_INDEX_t3;
    public static final int ATTR_INDEX_t4;
    public static final int ATTR_INDEX_t5;
    public static final int ATTR_INDEX_t6;
    public static final int ATTR_INDEX_t7;
    public static final int ATTR_INDEX_u0;
    public static final int ATTR_INDEX_u1;
    public static final int ATTR_INDEX_u3;
    public static final int ATTR_INDEX_u4;
    public static final int ATTR_INDEX_u5;
    public static final int ATTR_INDEX_u7;
    public static final int ATTR_INDEX_v0;
    public static final int ATTR_INDEX_v1;
    public static final int ATTR_INDEX_v5;
    public static final int ATTR_INDEX_v6;
    public static final int ATTR_INDEX_v7;
    public static final int ATTR_INDEX_w;
    public static final int ATTR_INDEX_w0;
    public static final int ATTR_INDEX_w1;
    public static final int ATTR_INDEX_w3;
    public static final int ATTR_INDEX_w4;
    public static final int ATTR_INDEX_w5;
    public static final int ATTR_INDEX_w6;
    public static final int ATTR_INDEX_w7;
    public static final int ATTR_INDEX_x;
    public static final int ATTR_INDEX_x0;
    public static final int ATTR_INDEX_x1;
    public static final int ATTR_INDEX_x3;
    public static final int ATTR_INDEX_x4;
    public static final int ATTR_INDEX_x5;
    public static final int ATTR_INDEX_x6;
    public static final int ATTR_INDEX_x7;
    public static final int ATTR_INDEX_y;
    public static final int ATTR_INDEX_y0;
    public static final int ATTR_INDEX_y1;
    public static final int ATTR_INDEX_y2;
    public static final int ATTR_INDEX_y3;
    public static final int ATTR_INDEX_y5;
    public static final int ATTR_INDEX_y6;
    public static final int ATTR_INDEX_y7;
    public static final int ATTR_INDEX_z0;
    public static final int ATTR_INDEX_z1;
    public static final int ATTR_INDEX_z2;
    public static final int ATTR_INDEX_z3;
    public static final int ATTR_INDEX_z5;
    public static final int ATTR_INDEX_z6;
    public static final int ATTR_INDEX_z7;
    /**
     * final fixes only which array the field refers to, not its contents. An element written
     * through this field would be seen by every reader, because all readers share the one array
     * built in the static block.
     */
    public static final int[] ATTRS_a;
    public static final int[] ATTRS_b;
    public static final int[] ATTRS_c;
    public static final int[] ATTRS_d;
    public static final int[] ATTRS_e;
    public static final int[] ATTRS_f;
    public static final int[] ATTRS_g;
    public static final int[] ATTRS_h;
    public static final int[] ATTRS_i;
    public static final int[] ATTRS_j;
    public static final int[] ATTRS_k;
    public static final int[] ATTRS_u;
    public static final int[] ATTRS_v;
    public static final int[] ATTRS_z;
    public static final int[] ATTRS_A;
    public static final int[] ATTRS_B;
    public static final int[] ATTRS_C;
    public static final int[] ATTRS_D;
    public static final int[] ATTRS_E;
    public static final int[] ATTRS_F;
    public static final int[] ATTRS_G;
    public static final int[] ATTRS_H;
    public static final int[] ATTRS_I;
    public static final int[] ATTRS_J;
    /**
     * Array names and index names use the same letter-and-digit scheme, but no code here ties any
     * index constant to any array. ATTRS_h0 is declared while no ATTR_INDEX_h0 exists, and
     * ATTR_INDEX_h2 exists with no ATTRS_h2.
     */
    public static final int[] ATTRS_h0;
    public static final int[] ATTRS_i0;
    public static final int[] ATTRS_j0;
    public static final int[] ATTRS_l0;
    public static final int[] ATTRS_m0;
    public static final int[] ATTRS_c1;
    public static final int[] ATTRS_d1;
    public static final int[] ATTRS_e1;
    public static final int[] ATTRS_h1;
    public static final int[] ATTRS_l1;
    public static final int[] ATTRS_K1;
    public static final int[] ATTRS_N1;
    public static final int[] ATTRS_O1;
    public static final int[] ATTRS_P1;
    public static final int[] ATTRS_Q1;
    public static final int[] ATTRS_R1;
    public static final int[] ATTRS_S1;
    public static final int[] ATTRS_T1;
    public static final int[] ATTRS_U1;
    public static final int[] ATTRS_V1;
    public static final int[] ATTRS_W1;
    public static final int[] ATTRS_X1;
    public static final int[] ATTRS_Y1;
    public static final int[] ATTRS_Z1;
    public static final int[] ATTRS_c2;
    public static final int[] ATTRS_s2;
    public static final int[] ATTRS_u2;
    public static final int[] ATTRS_v2;
    public static final int[] ATTRS_w2;
    public static final int[] ATTRS_x2;
    public static final int[] ATTRS_B2;
    public static final int[] ATTRS_C2;
    public static final int[] ATTRS_D2;
    public static final int[] ATTRS_E2;
    public static final int[] ATTRS_F2;
    public static final int[] ATTRS_G2;
    public static final int[] ATTRS_H2;
    public static final int[] ATTRS_I2;
    public static final int[] ATTRS_J2;
    public static final int[] ATTRS_K2;
    public static final int[] ATTRS_L2;
    public static final int[] ATTRS_M2;
    public static final int[] ATTRS_N2;
    public static final int[] ATTRS_O2;
    public static final int[] ATTRS_P2;
    public static final int[] ATTRS_Q2;
    public static final int[] ATTRS_R2;
    public static final int[] ATTRS_S2;
    public static final int[] ATTRS_T2;
    public static final int[] ATTRS_a3;
    public static final int[] ATTRS_v3;
    public static final int[] ATTRS_A3;
    public static final int[] ATTRS_J3;
    public static final int[] ATTRS_U3;
    public static final int[] ATTRS_f4;
    public static final int[] ATTRS_q4;
    public static final int[] ATTRS_r4;
    public static final int[] ATTRS_s4;
    public static final int[] ATTRS_v4;
    public static final int[] ATTRS_y4;
    public static final int[] ATTRS_z4;
    public static final int[] ATTRS_D4;
    public static final int[] ATTRS_H4;
    public static final int[] ATTRS_I4;
    public static final int[] ATTRS_O4;
    public static final int[] ATTRS_P4;
    public static final int[] ATTRS_Q4;
    public static final int[] ATTRS_R4;
    public static final int[] ATTRS_S4;
    public static final int[] ATTRS_T4;
    public static final int[] ATTRS_U4;
    public static final int[] ATTRS_V4;
    public static final int[] ATTRS_W4;
    public static final int[] ATTRS_X4;
    public static final int[] ATTRS_Y4;
    public static final int[] ATTRS_Z4;
    public static final int[] ATTRS_a5;
    public static final int[] ATTRS_b5;
    public static final int[] ATTRS_c5;
    public static final int[] ATTRS_d5;
    public static final int[] ATTRS_e5;
    public static final int[] ATTRS_f5;
    public static final int[] ATTRS_g5;
    public static final int[] ATTRS_i5;
    public static final int[] ATTRS_j5;
    public static final int[] ATTRS_k5;
    public static final int[] ATTRS_l5;
    public static final int[] ATTRS_m5;
    public static final int[] ATTRS_o5;
    public static final int[] ATTRS_p5;
    public static final int[] ATTRS_q5;
    public static final int[] ATTRS_B5;
    public static final int[] ATTRS_C5;
    public static final int[] ATTRS_I5;
    public static final int[] ATTRS_J5;
    public static final int[] ATTRS_K5;
    public static final int[] ATTRS_V5;
    public static final int[] ATTRS_W5;
    public static final int[] ATTRS_X5;
    public static final int[] ATTRS_Y5;
    public static final int[] ATTRS_Z5;
    public static final int[] ATTRS_a6;
    public static final int[] ATTRS_b6;
    public static final int[] ATTRS_c6;
    public static final int[] ATTRS_d6;
    public static final int[] ATTRS_e6;
    public static final int[] ATTRS_s6;
    public static final int[] ATTRS_u6;
    public static final int[] ATTRS_N7;
    public static final int[] ATTRS_R7;
    public static final int[] ATTRS_S7;
    public static final int[] ATTRS_T7;
    public static final int[] ATTRS_U7;
    public static final int[] ATTRS_V7;
    public static final int[] ATTRS_W7;
    public static final int[] ATTRS_X7;
    public static final int[] ATTRS_Y7;
    /**
     * Last declared field. The static block assigns the fields in the same order as these
     * declarations, so a field added here needs its own assignment at the matching place below.
     */
    public static final int[] ATTRS_Z7;

    static {
        // The static initializer runs once, when the class is first initialized, under the JVM's
        // class-initialization locking, so any thread that reads a field sees the finished value.
        // A0 through Y0 rise by one from 13 to 37, and Z0 then jumps to 39, so no name in that run
        // holds 38. A1 through J1 sit exactly one above A0 through J0: A0 is 13 and A1 is 14; J0
        // is 22 and J1 is 23.
        ATTR_INDEX_A0 = 13;
        ATTR_INDEX_A1 = 14;
        ATTR_INDEX_A2 = 2;
        ATTR_INDEX_A4 = 0;
        ATTR_INDEX_A5 = 9;
        ATTR_INDEX_A6 = 5;
        // Lowercase a7 through z7 (31 to 56) and A7, B7, C7 (57 to 59) form one unbroken count,
        // and D7 resumes at 62. A value such as 57 only falls inside arrays of at least 58
        // entries. ATTRS_a, with 29 entries, has no position past 28, and reading position 57
        // there would throw ArrayIndexOutOfBoundsException.
        ATTR_INDEX_A7 = 57;
        ATTR_INDEX_B0 = 14;
        ATTR_INDEX_B1 = 15;
        // B3 through E3 count 1 to 4, and F3 then takes 6, so 5 is skipped in that run. G3, H3 and
        // I3 continue at 7, 8 and 9.
        ATTR_INDEX_B3 = 1;
        ATTR_INDEX_B4 = 1;
        ATTR_INDEX_B6 = 6;
        ATTR_INDEX_B7 = 58;
        ATTR_INDEX_C0 = 15;
        ATTR_INDEX_C1 = 16;
        ATTR_INDEX_C3 = 2;
        ATTR_INDEX_C4 = 2;
        ATTR_INDEX_C6 = 7;
        ATTR_INDEX_C7 = 59;
        ATTR_INDEX_D0 = 16;
        ATTR_INDEX_D1 = 17;
        ATTR_INDEX_D3 = 3;
        // D5 through H5 count 2 to 6 with no C5 or B5 declared. L5 through U5 separately count 0
        // to 9.
        ATTR_INDEX_D5 = 2;
        ATTR_INDEX_D6 = 8;
        ATTR_INDEX_D7 = 62;
        ATTR_INDEX_E0 = 17;
        ATTR_INDEX_E1 = 18;
        ATTR_INDEX_E3 = 4;
        ATTR_INDEX_E4 = 0;
        ATTR_INDEX_E5 = 3;
        ATTR_INDEX_E6 = 9;
        ATTR_INDEX_E7 = 63;
        ATTR_INDEX_F0 = 18;
        ATTR_INDEX_F1 = 19;
        ATTR_INDEX_F3 = 6;
        ATTR_INDEX_F4 = 1;
        ATTR_INDEX_F5 = 4;
        ATTR_INDEX_F6 = 10;
        ATTR_INDEX_F7 = 64;
        ATTR_INDEX_G0 = 19;
        ATTR_INDEX_G1 = 20;
        ATTR_INDEX_G3 = 7;
        ATTR_INDEX_G4 = 2;
        ATTR_INDEX_G5 = 5;
        ATTR_INDEX_G6 = 11;
        ATTR_INDEX_G7 = 65;
        ATTR_INDEX_H0 = 20;
        ATTR_INDEX_H1 = 21;
        ATTR_INDEX_H3 = 8;
        ATTR_INDEX_H5 = 6;
        ATTR_INDEX_H6 = 12;
        ATTR_INDEX_H7 = 66;
        ATTR_INDEX_I0 = 21;
        ATTR_INDEX_I1 = 22;
        ATTR_INDEX_I3 = 9;
        ATTR_INDEX_I6 = 13;
        ATTR_INDEX_I7 = 67;
        ATTR_INDEX_J0 = 22;
        ATTR_INDEX_J1 = 23;
        ATTR_INDEX_J4 = 0;
        ATTR_INDEX_J6 = 14;
        ATTR_INDEX_J7 = 68;
        // K through Z count 0 to 15, and a0 through f0 carry on from 16 to 21. After that g0 is
        // 23, so 22 is skipped in this run. The same small numbers recur across other groups: K,
        // K3, J4 and A4 are all 0, so a lookup keyed by value could not tell those names apart.
        ATTR_INDEX_K = 0;
        ATTR_INDEX_K0 = 23;
        ATTR_INDEX_K3 = 0;
        ATTR_INDEX_K4 = 1;
        ATTR_INDEX_K6 = 15;
        ATTR_INDEX_K7 = 69;
        ATTR_INDEX_L = 1;
        ATTR_INDEX_L0 = 24;
        // L1 and M1 restart at 0 and 1. Among the lowercase 1 names, f1 and g1 restart at 0, i1
        // through k1 count 0 to 2, and m1 through z1 count 0 to 13 without a gap.
        ATTR_INDEX_L1 = 0;
        ATTR_INDEX_L3 = 1;
        ATTR_INDEX_L4 = 2;
        // A second run, r5 through z5, counts 0 to 8, and A5 (9) sits at its end. U5 and A5
        // therefore both hold 9, and L5, h5, n5 and r5 all hold 0.
        ATTR_INDEX_L5 = 0;
        ATTR_INDEX_L6 = 16;
        ATTR_INDEX_L7 = 70;
        ATTR_INDEX_M = 2;
        ATTR_INDEX_M0 = 25;
        ATTR_INDEX_M1 = 1;
        ATTR_INDEX_M3 = 2;
        ATTR_INDEX_M4 = 3;
        ATTR_INDEX_M5 = 1;
        ATTR_INDEX_M6 = 17;
        ATTR_INDEX_M7 = 71;
        ATTR_INDEX_N = 3;
        ATTR_INDEX_N0 = 26;
        ATTR_INDEX_N3 = 3;
        ATTR_INDEX_N4 = 4;
        ATTR_INDEX_N5 = 2;
        ATTR_INDEX_N6 = 18;
        ATTR_INDEX_O = 4;
        ATTR_INDEX_O0 = 27;
        ATTR_INDEX_O3 = 4;
        ATTR_INDEX_O5 = 3;
        ATTR_INDEX_O6 = 19;
        // O7, P7 and Q7 are 0, 1 and 2, far below the 57 to 71 held by A7 through M7 declared
        // around them. Reading the value of a neighbouring name does not give the next position.
        ATTR_INDEX_O7 = 0;
        ATTR_INDEX_P = 5;
        ATTR_INDEX_P0 = 28;
        ATTR_INDEX_P3 = 5;
        ATTR_INDEX_P5 = 4;
        ATTR_INDEX_P6 = 20;
        ATTR_INDEX_P7 = 1;
        ATTR_INDEX_Q = 6;
        ATTR_INDEX_Q0 = 29;
        ATTR_INDEX_Q3 = 6;
        ATTR_INDEX_Q5 = 5;
        ATTR_INDEX_Q6 = 21;
        ATTR_INDEX_Q7 = 2;
        ATTR_INDEX_R = 7;
        ATTR_INDEX_R0 = 30;
        ATTR_INDEX_R3 = 7;
        ATTR_INDEX_R5 = 6;
        ATTR_INDEX_R6 = 22;
        ATTR_INDEX_S = 8;
        ATTR_INDEX_S0 = 31;
        ATTR_INDEX_S3 = 8;
        ATTR_INDEX_S5 = 7;
        ATTR_INDEX_S6 = 23;
        ATTR_INDEX_T = 9;
        ATTR_INDEX_T0 = 32;
        ATTR_INDEX_T3 = 9;
        ATTR_INDEX_T5 = 8;
        ATTR_INDEX_T6 = 24;
        ATTR_INDEX_U = 10;
        ATTR_INDEX_U0 = 33;
        // U2 through Z2 count 0 to 5, and d2 through p2 separately count 0 to 12. After that q2
        // jumps to 15 and r2 to 16, the same values q3 and r3 hold, while a2, b2, t2, y2 and z2
        // restart near 0.
        ATTR_INDEX_U2 = 0;
        ATTR_INDEX_U5 = 9;
        ATTR_INDEX_U6 = 25;
        ATTR_INDEX_V = 11;
        ATTR_INDEX_V0 = 34;
        ATTR_INDEX_V2 = 1;
        // V3 through Z3 count 0 to 4, and w3 through z3 count 0 to 3, so several names in
        // different runs share each small value.
        ATTR_INDEX_V3 = 0;
        ATTR_INDEX_V6 = 26;
        ATTR_INDEX_W = 12;
        ATTR_INDEX_W0 = 35;
        ATTR_INDEX_W2 = 2;
        ATTR_INDEX_W3 = 1;
        ATTR_INDEX_W6 = 27;
        ATTR_INDEX_X = 13;
        ATTR_INDEX_X0 = 36;
        ATTR_INDEX_X2 = 3;
        ATTR_INDEX_X3 = 2;
        ATTR_INDEX_X6 = 28;
        ATTR_INDEX_Y = 14;
        ATTR_INDEX_Y0 = 37;
        ATTR_INDEX_Y2 = 4;
        ATTR_INDEX_Y3 = 3;
        ATTR_INDEX_Y6 = 29;
        ATTR_INDEX_Z = 15;
        ATTR_INDEX_Z0 = 39;
        ATTR_INDEX_Z2 = 5;
        ATTR_INDEX_Z3 = 4;
        ATTR_INDEX_Z6 = 30;
        ATTR_INDEX_a0 = 16;
        ATTR_INDEX_a1 = 40;
        ATTR_INDEX_a2 = 0;
        ATTR_INDEX_a4 = 5;
        // v6 is 0, w6 through z6 are 1 to 4, and A6 through Z6 are 5 to 30. Together with a7
        // through C7 (31 to 59), v6 to C7 form one unbroken count from 0 to 59 that crosses from
        // the 6 names into the 7 names.
        ATTR_INDEX_a7 = 31;
        ATTR_INDEX_b0 = 17;
        ATTR_INDEX_b1 = 41;
        ATTR_INDEX_b2 = 1;
        // b3 through r3 count 0 to 16 without a gap, and s3, t3 and u3 then resume at 19, 20 and
        // 21. No name in that run holds 17 or 18.
        ATTR_INDEX_b3 = 0;
        ATTR_INDEX_b4 = 6;
        ATTR_INDEX_b7 = 32;
        ATTR_INDEX_c0 = 18;
        ATTR_INDEX_c3 = 1;
        ATTR_INDEX_c4 = 7;
        ATTR_INDEX_c7 = 33;
        ATTR_INDEX_d0 = 19;
        ATTR_INDEX_d2 = 0;
        ATTR_INDEX_d3 = 2;
        // Lowercase a4, b4 and c4 are 5, 6 and 7, and d4 then jumps to 11 and e4 to 12. In the
        // second lowercase 4 run, g4 through k4 are 0 to 4, l4 skips to 6, and m4 through p4 are 7
        // to 10.
        ATTR_INDEX_d4 = 11;
        ATTR_INDEX_d7 = 34;
        ATTR_INDEX_e0 = 20;
        ATTR_INDEX_e2 = 1;
        ATTR_INDEX_e3 = 3;
        ATTR_INDEX_e4 = 12;
        ATTR_INDEX_e7 = 35;
        ATTR_INDEX_f0 = 21;
        ATTR_INDEX_f1 = 0;
        ATTR_INDEX_f2 = 2;
        ATTR_INDEX_f3 = 4;
        ATTR_INDEX_f6 = 0;
        ATTR_INDEX_f7 = 36;
        ATTR_INDEX_g0 = 23;
        ATTR_INDEX_g1 = 1;
        ATTR_INDEX_g2 = 3;
        ATTR_INDEX_g3 = 5;
        ATTR_INDEX_g4 = 0;
        ATTR_INDEX_g6 = 1;
        ATTR_INDEX_g7 = 37;
        ATTR_INDEX_h2 = 4;
        ATTR_INDEX_h3 = 6;
        ATTR_INDEX_h4 = 1;
        ATTR_INDEX_h5 = 0;
        ATTR_INDEX_h6 = 2;
        ATTR_INDEX_h7 = 38;
        ATTR_INDEX_i1 = 0;
        ATTR_INDEX_i2 = 5;
        ATTR_INDEX_i3 = 7;
        ATTR_INDEX_i4 = 2;
        ATTR_INDEX_i6 = 3;
        ATTR_INDEX_i7 = 39;
        ATTR_INDEX_j1 = 1;
        ATTR_INDEX_j2 = 6;
        ATTR_INDEX_j3 = 8;
        ATTR_INDEX_j4 = 3;
        ATTR_INDEX_j6 = 4;
        ATTR_INDEX_j7 = 40;
        // k0 is 3 while n0 through z0 count 0 to 12, so k0 and q0 both hold 3.
        ATTR_INDEX_k0 = 3;
        ATTR_INDEX_k1 = 2;
        ATTR_INDEX_k2 = 7;
        ATTR_INDEX_k3 = 9;
        ATTR_INDEX_k4 = 4;
        ATTR_INDEX_k6 = 5;
        ATTR_INDEX_k7 = 41;
        // The bare lowercase names l through t count 0 to 8, and w, x and y then restart at 0 to
        // 2.
        ATTR_INDEX_l = 0;
        ATTR_INDEX_l2 = 8;
        ATTR_INDEX_l3 = 10;
        ATTR_INDEX_l4 = 6;
        ATTR_INDEX_l6 = 6;
        ATTR_INDEX_l7 = 42;
        ATTR_INDEX_m = 1;
        ATTR_INDEX_m1 = 0;
        ATTR_INDEX_m2 = 9;
        ATTR_INDEX_m3 = 11;
        ATTR_INDEX_m4 = 7;
        ATTR_INDEX_m6 = 7;
        ATTR_INDEX_m7 = 43;
        ATTR_INDEX_n = 2;
        ATTR_INDEX_n0 = 0;
        ATTR_INDEX_n1 = 1;
        ATTR_INDEX_n2 = 10;
        ATTR_INDEX_n3 = 12;
        ATTR_INDEX_n4 = 8;
        ATTR_INDEX_n5 = 0;
        ATTR_INDEX_n6 = 8;
        ATTR_INDEX_n7 = 44;
        ATTR_INDEX_o = 3;
        ATTR_INDEX_o0 = 1;
        ATTR_INDEX_o1 = 2;
        ATTR_INDEX_o2 = 11;
        ATTR_INDEX_o3 = 13;
        ATTR_INDEX_o4 = 9;
        ATTR_INDEX_o6 = 9;
        ATTR_INDEX_o7 = 45;
        ATTR_INDEX_p = 4;
        ATTR_INDEX_p0 = 2;
        ATTR_INDEX_p1 = 3;
        ATTR_INDEX_p2 = 12;
        ATTR_INDEX_p3 = 14;
        ATTR_INDEX_p4 = 10;
        // f6 through p6 count 0 to 10, then q6 skips to 12 and r6 to 14, so 11 and 13 are missing
        // from that run.
        ATTR_INDEX_p6 = 10;
        ATTR_INDEX_p7 = 46;
        ATTR_INDEX_q = 5;
        ATTR_INDEX_q0 = 3;
        ATTR_INDEX_q1 = 4;
        ATTR_INDEX_q2 = 15;
        ATTR_INDEX_q3 = 15;
        ATTR_INDEX_q6 = 12;
        ATTR_INDEX_q7 = 47;
        ATTR_INDEX_r = 6;
        ATTR_INDEX_r0 = 4;
        ATTR_INDEX_r1 = 5;
        ATTR_INDEX_r2 = 16;
        ATTR_INDEX_r3 = 16;
        ATTR_INDEX_r5 = 0;
        ATTR_INDEX_r6 = 14;
        ATTR_INDEX_r7 = 48;
        ATTR_INDEX_s = 7;
        ATTR_INDEX_s0 = 5;
        ATTR_INDEX_s1 = 6;
        ATTR_INDEX_s3 = 19;
        ATTR_INDEX_s5 = 1;
        ATTR_INDEX_s7 = 49;
        ATTR_INDEX_t = 8;
        ATTR_INDEX_t0 = 6;
        ATTR_INDEX_t1 = 7;
        ATTR_INDEX_t2 = 0;
        ATTR_INDEX_t3 = 20;
        ATTR_INDEX_t4 = 0;
        ATTR_INDEX_t5 = 2;
        ATTR_INDEX_t6 = 0;
        ATTR_INDEX_t7 = 50;
        ATTR_INDEX_u0 = 7;
        ATTR_INDEX_u1 = 8;
        ATTR_INDEX_u3 = 21;
        ATTR_INDEX_u4 = 1;
        ATTR_INDEX_u5 = 3;
        ATTR_INDEX_u7 = 51;
        ATTR_INDEX_v0 = 8;
        ATTR_INDEX_v1 = 9;
        ATTR_INDEX_v5 = 4;
        ATTR_INDEX_v6 = 0;
        ATTR_INDEX_v7 = 52;
        ATTR_INDEX_w = 0;
        ATTR_INDEX_w0 = 9;
        ATTR_INDEX_w1 = 10;
        ATTR_INDEX_w3 = 0;
        ATTR_INDEX_w4 = 0;
        ATTR_INDEX_w5 = 5;
        ATTR_INDEX_w6 = 1;
        ATTR_INDEX_w7 = 53;
        ATTR_INDEX_x = 1;
        ATTR_INDEX_x0 = 10;
        ATTR_INDEX_x1 = 11;
        ATTR_INDEX_x3 = 1;
        ATTR_INDEX_x4 = 1;
        ATTR_INDEX_x5 = 6;
        ATTR_INDEX_x6 = 2;
        ATTR_INDEX_x7 = 54;
        ATTR_INDEX_y = 2;
        ATTR_INDEX_y0 = 11;
        ATTR_INDEX_y1 = 12;
        ATTR_INDEX_y2 = 0;
        ATTR_INDEX_y3 = 2;
        ATTR_INDEX_y5 = 7;
        ATTR_INDEX_y6 = 3;
        ATTR_INDEX_y7 = 55;
        ATTR_INDEX_z0 = 12;
        ATTR_INDEX_z1 = 13;
        ATTR_INDEX_z2 = 1;
        ATTR_INDEX_z3 = 3;
        ATTR_INDEX_z5 = 8;
        ATTR_INDEX_z6 = 4;
        ATTR_INDEX_z7 = 56;
        // 29 entries in ascending order, so valid positions are 0 through 28, and position 12
        // holds 2130969048. Inserting or removing an entry moves every later entry, so any fixed
        // position number used with this array, such as an ATTR_INDEX value, would then land on a
        // different value.
        ATTRS_a = new int[]{2130968656, 2130968664, 2130968665, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940,
                2130968941, 2130968980, 2130969013, 2130969014, 2130969048, 2130969180, 2130969188, 2130969195,
                2130969196, 2130969210, 2130969240, 2130969264, 2130969395, 2130969581, 2130969641, 2130969659,
                2130969660, 2130969826, 2130969830, 2130969978, 2130969992};
        // A single entry, so only position 0 is valid. The same value is the first entry of
        // ATTRS_O2, ATTRS_U1 and ATTRS_a5, but each array literal builds its own array: these
        // fields share values, not storage.
        ATTRS_b = new int[]{16842931};
        ATTRS_c = new int[]{16843071};
        // Zero-length array: any indexed read throws ArrayIndexOutOfBoundsException, while a loop
        // over it runs no times. ATTRS_z is built by a separate new int[0], so the two are equal
        // in content but are not the same object, and == between them is false.
        ATTRS_d = new int[0];
        // Six ascending entries. Five of them (2130968656, 2130968664, 2130969180, 2130969830 and
        // 2130969992) also appear in ATTRS_a, but at different positions: 2130969180 is at
        // position 3 here and at 15 in ATTRS_a.
        ATTRS_e = new int[]{2130968656, 2130968664, 2130968832, 2130969180, 2130969830, 2130969992};
        ATTRS_f = new int[]{2130969083, 2130969246};
        // Eight entries. As in the other mixed arrays, the one value near 16.8 million comes
        // before the values above 2.13 billion, which follows from keeping the entries ascending.
        ATTRS_g = new int[]{16842994, 2130968733, 2130968736, 2130969383, 2130969384, 2130969576, 2130969754, 2130969762};
        // Holds exactly the same six values, in the same order, as ATTRS_X5. They are still two
        // separate arrays, so Arrays.equals is true for them while == is false.
        ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_i = new int[]{16842960, 16843161};
        ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
        // Nine entries; position 3 holds 2130969048, the sole entry of ATTRS_X1, which also sits
        // at position 12 of ATTRS_a. An equal value therefore does not imply an equal position.
        ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130969048, 2130969084, 2130969372, 2130969373, 2130969374,
                2130969816};
        ATTRS_u = new int[]{2130969807, 2130969808, 2130969812, 2130969813};
        ATTRS_v = new int[]{2130969368, 2130969369, 2130969370};
        ATTRS_z = new int[0];
        ATTRS_A = new int[]{16843033, 2130969795, 2130969975, 2130969976};
        ATTRS_B = new int[]{16843074, 2130969969, 2130969970, 2130969971};
        ATTRS_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries, so positions 0 to 21. Its first value, 16842804, also opens ATTRS_C,
        // ATTRS_m0, ATTRS_o5, ATTRS_p5, ATTRS_D4, ATTRS_N7 and ATTRS_S7.
        ATTRS_D = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969026, 2130969027,
                2130969028, 2130969029, 2130969031, 2130969032, 2130969033, 2130969034, 2130969052, 2130969118,
                2130969154, 2130969163, 2130969292, 2130969376, 2130969883, 2130969939};
        // 127 entries, so positions 0 to 126, far past 71, the largest ATTR_INDEX value. Only its
        // first two values, 16842839 and 16842926, are below 2.13 billion.
        ATTRS_E = new int[]{16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
                2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
                2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
                2130968611, 2130968612, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648,
                2130968706, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739,
                2130968778, 2130968789, 2130968845, 2130968847, 2130968850, 2130968855, 2130968856, 2130968857,
                2130968858, 2130968890, 2130968892, 2130968914, 2130968951, 2130969003, 2130969008, 2130969009,
                2130969016, 2130969021, 2130969038, 2130969039, 2130969043, 2130969044, 2130969047, 2130969195,
                2130969232, 2130969379, 2130969380, 2130969381, 2130969382, 2130969385, 2130969386, 2130969387,
                2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969611, 2130969612,
                2130969613, 2130969640, 2130969642, 2130969672, 2130969674, 2130969675, 2130969676, 2130969718,
                2130969724, 2130969726, 2130969727, 2130969783, 2130969784, 2130969843, 2130969906, 2130969908,
                2130969909, 2130969910, 2130969912, 2130969913, 2130969914, 2130969915, 2130969927, 2130969928,
                2130969995, 2130969996, 2130969999, 2130970000, 2130970049, 2130970064, 2130970065, 2130970066,
                2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073};
        ATTRS_F = new int[]{2130968657, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675,
                2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130969197,
                2130969198, 2130969471, 2130969589, 2130969591, 2130970047, 2130970048};
        ATTRS_G = new int[]{16843065, 2130969185, 2130969241, 2130969520, 2130969746, 2130969748, 2130970008, 2130970011,
                2130970016};
        ATTRS_H = new int[]{2130968619, 2130968666, 2130969048, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
                2130969107, 2130969108, 2130969189, 2130969480, 2130969580, 2130969604, 2130969606, 2130969607,
                2130969686};
        ATTRS_I = new int[]{16843072, 2130968926, 2130969258};
        // 24 entries. All seven values of ATTRS_G2 appear here in the same relative order, and the
        // first five entries (through 2130968689) match ATTRS_C5 position for position before the
        // two arrays split at position 5.
        ATTRS_J = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968689, 2130968690, 2130968691, 2130968692,
                2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130969173, 2130969402, 2130969403,
                2130969404, 2130969604, 2130969606, 2130969607, 2130969610, 2130969732, 2130969740, 2130969745};
        ATTRS_h0 = new int[]{2130968628};
        ATTRS_i0 = new int[]{2130969671, 2130969743};
        // 13 entries. It opens with 16843071, the sole value of ATTRS_c, followed by 16843072, the
        // first value of ATTRS_I.
        ATTRS_j0 = new int[]{16843071, 16843072, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760,
                2130968942, 2130968943, 2130968945, 2130968946, 2130968948};
        ATTRS_l0 = new int[]{16843016, 2130968775, 2130968776, 2130968777};
        // 42 entries, so positions 0 to 41. It ends with the adjacent pair 2130969732, 2130969740
        // (the whole of ATTRS_v4) and then two more values, so that pair sits at positions 37 and
        // 38 here.
        ATTRS_m0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781, 2130968782,
                2130968786, 2130968787, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795, 2130968796,
                2130968797, 2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809,
                2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130969066,
                2130969186, 2130969211, 2130969216, 2130969689, 2130969732, 2130969740, 2130969750, 2130969929,
                2130969948};
        ATTRS_c1 = new int[]{2130968780, 2130968801, 2130968802, 2130968803, 2130969729, 2130969763, 2130969765};
        ATTRS_d1 = new int[]{2130969242, 2130969244, 2130969245};
        ATTRS_e1 = new int[]{2130968821, 2130968824};
        ATTRS_h1 = new int[]{2130968822, 2130969440, 2130969730};
        ATTRS_l1 = new int[]{2130968836, 2130968837, 2130968838, 2130968949, 2130969086, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969093, 2130969101, 2130969165, 2130969475, 2130969707,
                2130969709, 2130969817, 2130969978, 2130969980, 2130969981, 2130969988, 2130969991, 2130969994};
        ATTRS_K1 = new int[]{2130969306, 2130969307};
        ATTRS_N1 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969287};
        ATTRS_O1 = new int[]{16843015, 2130968730, 2130968741, 2130968742};
        // 124 entries. ATTRS_P1, ATTRS_Q1, ATTRS_S1 and ATTRS_M2 share a long ascending run from
        // 2130969308 to 2130969371, but each omits or adds a few values. The arrays cannot be
        // swapped for one another without every position after the first difference pointing at a
        // different value.
        ATTRS_P1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637,
                2130968684, 2130968685, 2130968686, 2130968773, 2130968931, 2130968932, 2130969025, 2130969134,
                2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
                2130969143, 2130969144, 2130969145, 2130969146, 2130969148, 2130969149, 2130969150, 2130969151,
                2130969152, 2130969176, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
                2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
                2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
                2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                2130969363, 2130969366, 2130969371, 2130969570, 2130969571, 2130969619, 2130969627, 2130969633,
                2130969666, 2130969667, 2130969668, 2130970019, 2130970021, 2130970023, 2130970054};
        // Contains 2130969367, which ATTRS_P1 and ATTRS_S1 both lack. Every value after it
        // therefore sits one slot later here than in a list without it, all else being equal.
        ATTRS_Q1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686,
                2130968773, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968928, 2130968931,
                2130968932, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
                2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969148, 2130969149,
                2130969150, 2130969151, 2130969152, 2130969176, 2130969300, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
                2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
                2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
                2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
                2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969367, 2130969371};
        ATTRS_R1 = new int[]{2130968934, 2130969632};
        // Lacks 2130969326 and 2130969349, which ATTRS_P1 has. So 2130969327, which directly
        // follows 2130969326 in ATTRS_P1, directly follows 2130969325 here.
        ATTRS_S1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968634, 2130968637, 2130968684, 2130968685, 2130968686, 2130968773, 2130968927, 2130968931,
                2130968932, 2130969001, 2130969025, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
                2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
                2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969176, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
                2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969351,
                2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                2130969361, 2130969362, 2130969363, 2130969366, 2130969371, 2130969570, 2130969571, 2130969619,
                2130969627, 2130969633, 2130969668, 2130970021, 2130970023};
        ATTRS_T1 = new int[]{2130969286, 2130969815};
        ATTRS_U1 = new int[]{16842931, 2130969303, 2130969304, 2130969305, 2130969354, 2130969364, 2130969365};
        ATTRS_V1 = new int[]{2130968646, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981,
                2130968982, 2130968983, 2130969516};
        ATTRS_W1 = new int[]{2130968644, 2130968645, 2130968683, 2130968844, 2130969030, 2130969172, 2130969782, 2130969954};
        ATTRS_X1 = new int[]{2130969048};
        ATTRS_Y1 = new int[]{2130968835, 2130969048, 2130969094, 2130969095, 2130969186, 2130969750, 2130969755};
        ATTRS_Z1 = new int[]{2130968687, 2130968688};
        ATTRS_c2 = new int[]{16842766, 2130968666, 2130968667, 2130968705, 2130969048, 2130969066, 2130969109, 2130969110,
                2130969186, 2130969199, 2130969473, 2130969657, 2130969689, 2130969732, 2130969740, 2130969750,
                2130970041};
        ATTRS_s2 = new int[]{2130968687};
        ATTRS_u2 = new int[]{2130969275, 2130969377};
        ATTRS_v2 = new int[]{2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161};
        ATTRS_w2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969162, 2130969163, 2130969164,
                2130970029};
        ATTRS_x2 = new int[]{16843017, 16843264, 2130969167};
        // Three entries. ATTRS_C2 on the next line is this array without its middle value, so
        // 16842961 is at position 2 here but at position 1 in ATTRS_C2.
        ATTRS_B2 = new int[]{16842755, 16842960, 16842961};
        ATTRS_C2 = new int[]{16842755, 16842961};
        ATTRS_D2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_E2 = new int[]{16843173, 16844052};
        ATTRS_F2 = new int[]{2130968631, 2130968702, 2130968724, 2130968950, 2130968971, 2130969233, 2130969234, 2130969235,
                2130969236, 2130969602, 2130969691, 2130969692, 2130969704, 2130970056};
        // Seven entries, each of which also appears in ATTRS_J in the same order, though at
        // positions 14 to 20 there rather than 0 to 6.
        ATTRS_G2 = new int[]{2130969402, 2130969403, 2130969404, 2130969604, 2130969606, 2130969607, 2130969610};
        ATTRS_H2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968973, 2130969171, 2130969570, 2130969572, 2130970019, 2130970021,
                2130970023};
        // 21 entries. The first 16 match ATTRS_K2 exactly, and the two then diverge: position 16
        // here holds 2130970058, while in ATTRS_K2 that value is at position 17 because 2130970057
        // comes first there.
        ATTRS_I2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968973, 2130969171, 2130969570, 2130969572, 2130970021, 2130970023, 2130970058,
                2130970059, 2130970060, 2130970061, 2130970062};
        ATTRS_J2 = new int[]{2130968973, 2130969025, 2130969171, 2130969284, 2130969572, 2130969619, 2130969621, 2130969622,
                2130969623, 2130969624, 2130969768, 2130970021};
        ATTRS_K2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968973, 2130969171, 2130969570, 2130969572, 2130970021, 2130970023, 2130970057,
                2130970058, 2130970059, 2130970060, 2130970061};
        ATTRS_L2 = new int[]{2130969171, 2130969572, 2130969573, 2130969574, 2130969592, 2130969594, 2130969595, 2130970026,
                2130970027, 2130970028, 2130970051, 2130970052, 2130970053};
        // 76 entries, so positions 0 to 75. It lacks 2130969342, which ATTRS_P1, ATTRS_Q1 and
        // ATTRS_S1 contain, and ends with four values (2130969472 to 2130969523) that ATTRS_P1
        // does not have.
        ATTRS_M2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968684, 2130968685, 2130968686, 2130968773, 2130968931, 2130968932, 2130969176, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
                2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
                2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                2130969341, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
                2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358,
                2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969371, 2130969472,
                2130969477, 2130969519, 2130969523};
        ATTRS_N2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969014, 2130969019, 2130969478, 2130969749};
        ATTRS_O2 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_P2 = new int[]{2130969239, 2130969243};
        ATTRS_Q2 = new int[]{16843436, 16843437};
        ATTRS_R2 = new int[]{2130968659, 2130968660, 2130968661, 2130968662};
        ATTRS_S2 = new int[]{2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417};
        ATTRS_T2 = new int[]{16843296, 16843916, 2130969758, 2130969759, 2130969760, 2130969761};
        ATTRS_a3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968959,
                2130969048, 2130969210, 2130969212, 2130969213, 2130969214, 2130969217, 2130969218, 2130969689,
                2130969732, 2130969740, 2130969818, 2130969819, 2130969993};
        ATTRS_v3 = new int[]{16842766, 2130968779, 2130969729, 2130969765};
        // Ten entries. Its last value, 2130970077, still fits in an int because it is below
        // Integer.MAX_VALUE (2147483647), so every literal here is a positive int and needs no L
        // suffix.
        ATTRS_A3 = new int[]{16843277, 2130968987, 2130968988, 2130968989, 2130968990, 2130969587, 2130969673, 2130970075,
                2130970076, 2130970077};
        ATTRS_J3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969256, 2130969268, 2130969269, 2130969276,
                2130969277, 2130969281};
        ATTRS_U3 = new int[]{16843237, 2130968757, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130969689,
                2130969732, 2130969740, 2130969809, 2130969818, 2130969819};
        ATTRS_f4 = new int[]{16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968741, 2130968772, 2130968788,
                2130969072, 2130969079, 2130970043};
        ATTRS_q4 = new int[]{2130969810, 2130969811};
        ATTRS_r4 = new int[]{2130969015, 2130969017, 2130969018, 2130969020, 2130969293};
        ATTRS_s4 = new int[]{2130968741, 2130970043};
        // This pair, 2130969732 followed by 2130969740, appears next to each other in many other
        // arrays (ATTRS_J, ATTRS_m0, ATTRS_U3, ATTRS_B5, ATTRS_a5, ATTRS_u6 and more), each time
        // at a different position.
        ATTRS_v4 = new int[]{2130969732, 2130969740};
        ATTRS_y4 = new int[]{2130969957, 2130969958, 2130969959, 2130970012, 2130970013, 2130970014};
        // ATTRS_D4 on the next line differs from this array only in its first value (16842804
        // there, 16843958 here). The second and third values are equal and sit at the same
        // positions 1 and 2 in both.
        ATTRS_z4 = new int[]{16843958, 16844159, 2130969376};
        ATTRS_D4 = new int[]{16842804, 16844159, 2130969376};
        ATTRS_H4 = new int[]{2130968823, 2130969285};
        ATTRS_I4 = new int[]{2130969396, 2130969398, 2130969580, 2130969827, 2130969979};
        ATTRS_O4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_P4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968630, 2130968935,
                2130969217, 2130969218, 2130969590, 2130969747, 2130970002};
        ATTRS_Q4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969656, 2130969820};
        ATTRS_R4 = new int[]{2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529};
        ATTRS_S4 = new int[]{2130968634, 2130968637, 2130969025, 2130969569, 2130969571, 2130969619, 2130969666, 2130969667,
                2130969668, 2130970021};
        ATTRS_T4 = new int[]{2130969593, 2130969596};
        ATTRS_U4 = new int[]{2130968641, 2130968972, 2130969300, 2130969530, 2130969570, 2130969751};
        ATTRS_V4 = new int[]{2130968991, 2130969301};
        ATTRS_W4 = new int[]{2130969879, 2130969880, 2130969881};
        ATTRS_X4 = new int[]{16843093, 16843097, 16843173, 2130969401, 2130969732};
        ATTRS_Y4 = new int[]{2130968666, 2130969048, 2130969254, 2130969255, 2130969260, 2130969261, 2130969265, 2130969266,
                2130969267, 2130969279, 2130969280, 2130969281, 2130969291, 2130969479};
        ATTRS_Z4 = new int[]{2130969179, 2130969263, 2130969481, 2130969604, 2130969610};
        // 35 entries, so positions 0 to 34. It opens with 16842931, the sole value of ATTRS_b, and
        // its ninth entry (position 8) is 2130969048.
        ATTRS_a5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968708, 2130969017, 2130969018, 2130969036,
                2130969048, 2130969179, 2130969255, 2130969257, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969278, 2130969281, 2130969282, 2130969479, 2130969732, 2130969740, 2130969821, 2130969822,
                2130969823, 2130969824, 2130970003};
        ATTRS_b5 = new int[]{2130968820, 2130969877};
        ATTRS_c5 = new int[]{2130968647, 2130969022, 2130969023, 2130969024, 2130969375, 2130969468, 2130969476, 2130969575,
                2130969585, 2130969598, 2130969690, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794,
                2130970004, 2130970005, 2130970006};
        ATTRS_d5 = new int[]{16843126, 16843465, 2130969601};
        ATTRS_e5 = new int[]{2130969806};
        ATTRS_f5 = new int[]{16842972, 16843551, 2130969342, 2130969570, 2130970054};
        // One entry, 2130969440, which is also the middle value of ATTRS_h1: position 0 here and
        // position 1 there.
        ATTRS_g5 = new int[]{2130969440};
        ATTRS_i5 = new int[]{2130969521, 2130970046};
        ATTRS_j5 = new int[]{2130969603, 2130969609};
        ATTRS_k5 = new int[]{16842948, 16842987, 16842993, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
                2130969302, 2130969688, 2130969773, 2130969796};
        ATTRS_l5 = new int[]{2130969248};
        ATTRS_m5 = new int[]{2130968694};
        // Twelve entries; like ATTRS_D and several others it begins with 16842804. Its three small
        // values come first, as ascending order requires.
        ATTRS_o5 = new int[]{16842804, 16843087, 16843088, 2130968992, 2130968995, 2130969048, 2130969166, 2130969187,
                2130969580, 2130969818, 2130969819, 2130969977};
        ATTRS_p5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636,
                2130968649, 2130968825, 2130968925, 2130968994, 2130969174, 2130969179, 2130969187, 2130969219,
                2130969299, 2130969669, 2130969670, 2130969713, 2130969714, 2130969715, 2130969825, 2130969834,
                2130970042, 2130970055};
        ATTRS_q5 = new int[]{2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960, 2130968961, 2130968962,
                2130968963, 2130968964};
        ATTRS_B5 = new int[]{2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130969732,
                2130969740, 2130969818, 2130969819};
        ATTRS_C5 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968689, 2130968953, 2130969732, 2130969740};
        ATTRS_I5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969177, 2130969178, 2130969289, 2130969290,
                2130969522, 2130969955, 2130969956, 2130969960, 2130969961, 2130969962, 2130969966, 2130969967,
                2130969968, 2130969972, 2130969973, 2130969974, 2130970008, 2130970009, 2130970010, 2130970015};
        ATTRS_J5 = new int[]{2130969770, 2130969771, 2130969772};
        ATTRS_K5 = new int[]{16843039, 2130968614, 2130968638, 2130968663, 2130968666, 2130968667, 2130969048, 2130969469,
                2130969732, 2130969740};
        ATTRS_V5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969641};
        ATTRS_W5 = new int[]{16842960, 2130968933};
        // Same six values in the same order as ATTRS_h. Changing one of the two would not change
        // the other, because each is its own array.
        ATTRS_X5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_Y5 = new int[]{16843161};
        ATTRS_Z5 = new int[]{2130968996};
        ATTRS_a6 = new int[]{16843044, 16843045, 16843074, 2130969753, 2130969789, 2130969839, 2130969840, 2130969844,
                2130969963, 2130969964, 2130969965, 2130970007, 2130970017, 2130970018};
        // One entry, 2130970043, which is the last value of both ATTRS_f4 (position 10) and
        // ATTRS_s4 (position 1).
        ATTRS_b6 = new int[]{2130970043};
        ATTRS_c6 = new int[]{16842754, 16842994, 16843087};
        // 27 ascending entries from 2130969847 with gaps where 2130969860, 2130969870 and
        // 2130969873 are absent. A position cannot be worked out as the value minus the first
        // value: position 13 holds 2130969861, not 2130969860.
        ATTRS_d6 = new int[]{2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854,
                2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969861, 2130969862, 2130969863,
                2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969871, 2130969872,
                2130969874, 2130969875, 2130969876};
        ATTRS_e6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969154, 2130969163, 2130969883, 2130969939};
        ATTRS_s6 = new int[]{2130969934};
        // 72 entries, so positions 0 to 71. 71, the largest ATTR_INDEX value (M7), is exactly its
        // last valid position, and an array with fewer than 72 entries has no slot for that value.
        ATTRS_u6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968713, 2130968714,
                2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722,
                2130968723, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130969056,
                2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969073,
                2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969080, 2130969081, 2130969085,
                2130969181, 2130969182, 2130969183, 2130969184, 2130969191, 2130969192, 2130969193, 2130969194,
                2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969629, 2130969630, 2130969631,
                2130969653, 2130969654, 2130969655, 2130969732, 2130969740, 2130969799, 2130969800, 2130969801,
                2130969802, 2130969803, 2130969804, 2130969805, 2130969831, 2130969832, 2130969833};
        ATTRS_N7 = new int[]{16842804, 2130969064, 2130969065};
        // 30 entries. Its run 2130968936 to 2130968941 also appears in ATTRS_a, where it sits at
        // positions 3 to 8 rather than 5 to 10 as here.
        ATTRS_R7 = new int[]{16842927, 16843072, 2130968731, 2130968833, 2130968834, 2130968936, 2130968937, 2130968938,
                2130968939, 2130968940, 2130968941, 2130969395, 2130969397, 2130969470, 2130969479, 2130969578,
                2130969579, 2130969641, 2130969826, 2130969828, 2130969829, 2130969978, 2130969982, 2130969983,
                2130969984, 2130969985, 2130969986, 2130969987, 2130969989, 2130969990};
        ATTRS_S7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666};
        // Twelve entries, each of which also appears in ATTRS_H2, which adds 16843551, 2130968973
        // and four more values.
        ATTRS_T7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970019};
        ATTRS_U7 = new int[]{16842960, 2130968655, 2130968929, 2130968930, 2130969041, 2130969301, 2130969567, 2130969619,
                2130969797, 2130970020, 2130970022};
        ATTRS_V7 = new int[]{2130968933, 2130969682, 2130969683, 2130969684, 2130969685};
        // Its first value, 16842752, is the smallest literal in the class.
        ATTRS_W7 = new int[]{16842752, 16842970, 2130969605, 2130969608, 2130969953};
        ATTRS_X7 = new int[]{16842964, 2130968666, 2130968667};
        // One entry, 16842948, which is also the first value of ATTRS_P1, ATTRS_Q1, ATTRS_S1,
        // ATTRS_M2 and ATTRS_k5, and the second value of ATTRS_N2.
        ATTRS_Y7 = new int[]{16842948};
        // Last statement of the static block; after it every blank final above has its single
        // value. 16842960, the first entry here, also appears in ATTRS_i, ATTRS_B2, ATTRS_O4,
        // ATTRS_W5 and others, at different positions.
        ATTRS_Z7 = new int[]{16842960, 16842994, 16842995};
    }
}
