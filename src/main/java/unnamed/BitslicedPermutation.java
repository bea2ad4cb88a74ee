/*
 * Runs an in-place boolean circuit over the fields of a shared CipherState object. The apply
 * method reads and rewrites those fields using only AND, OR, XOR and NOT, so each bit position of
 * every word is computed independently of every other position. The constructors only store the
 * state reference, and apply does all of its work through it. Every step reads values left by
 * earlier steps, so the order of the statements fixes the result. Fields still hold their final
 * values after a call returns, and the next call starts from them.
 */
package unnamed;

/**
 * Holds no data of its own beyond one reference. Two instances built on the same CipherState
 * therefore change the same fields, and each call to apply sees whatever the other instance left
 * behind.
 */
final class BitslicedPermutation implements BlockTransform {

	/**
	 * Set only by the constructor and not reassigned in this class. All reads and writes in apply
	 * go through this reference, so every change is visible to any other code holding the same
	 * object.
	 */
	private CipherState state;

	/**
	 * Stores the reference as given, without copying the object. A null argument is accepted here,
	 * but the first field access in apply would then throw NullPointerException.
	 */
	private BitslicedPermutation(CipherState state) {
		this.state = state;
	}

	/**
	 * The byte argument is discarded and the call delegates to the private constructor. Every
	 * value, including zero, produces the same behaviour.
	 */
	BitslicedPermutation(CipherState state, byte unused) {
		this(state);
	}

	/**
	 * Runs a fixed sequence of bitwise operations over the shared state words.
	 * The byte arrays are not read or written here.
	 */
	@Override
	public final void apply(byte[] in, byte[] out) {
		state.ap &= ~state.I;
		state.ap ^= state.bJ;
		state.ap |= state.bb;
		state.ap ^= state.ar;

		// The new ap is passed into am and then into T by XOR. T keeps its previous bits, flipped
		// wherever the chain is 1.
		state.am ^= state.ap;
		state.T ^= state.am;

		state.bk |= state.c;
		state.bk ^= state.aQ;
		state.bk |= state.I;
		state.bk ^= state.bW;

		state.aS ^= state.bk;
		state.aS &= state.k;
		state.aS ^= state.bL;

		state.R ^= state.aS;

		// aA first absorbs bm and is then merged into E. From this point every read of E sees the
		// merged word, and aA is free to be reassigned on the next line.
		state.aA ^= state.bm;
		state.E ^= state.aA;

		// From here many fields are assigned with = from combinations of E, a, ak and ac, so their
		// earlier contents are dropped. With E 1100 and a 1010, aA becomes 1000.
		state.aA = state.E & state.a;
		state.bm = state.ak & ~state.aA;
		state.aS = state.ak & state.aA;
		state.bL = state.ak & state.aA;
		state.bL = state.ac & ~state.bL;
		state.bk = state.ac & state.aA;
		state.bW = state.a & ~state.aA;
		state.aQ = state.ak & ~state.bW;
		state.am = state.ak & ~state.bW;
		state.am ^= state.E;
		state.ap = state.ak & ~state.bW;
		state.ap ^= state.aA;
		state.ap |= state.ac;
		state.bW = state.ak & ~state.bW;

		// ar, then bJ, then ar again form a chain over E, ce, ch, M and g. bJ reads the first ar
		// value, so the second assignment to ar has to come after bJ is finished.
		state.ar = state.E | state.ce;
		state.ar ^= state.ch;
		state.ar ^= state.M;

		state.bJ = state.be & ~state.E;
		state.bJ &= state.M;
		state.bJ ^= state.ch;
		state.bJ &= ~state.g;
		state.bJ ^= state.ar;

		state.ar = state.ce & ~state.E;
		state.ar ^= state.ah;
		state.ar &= state.M;

		state.aT = state.E | state.a;

		// These two steps equal ak OR aT. Where aT is 1 the XOR yields 1; elsewhere ak & ~aT is
		// just ak. For ak 0101 and aT 0011: 0100 ^ 0011 = 0111. The third step then keeps only the
		// ac bits that lie outside both.
		state.aJ = state.ak & ~state.aT;
		state.aJ ^= state.aT;
		state.aJ = state.ac & ~state.aJ;

		state.bh = state.ak & state.aT;
		state.bh ^= state.E;

		state.bk ^= state.bh;
		state.bk |= state.M;

		state.bh &= state.ac;

		state.cg = state.aT | state.ac;

		state.bm ^= state.aT;

		state.aT = state.bm ^ state.ac;

		// s holds the bits of E that are not in a; for E 1100 and a 1010 that is 0100. bA, aS and
		// bm are all built from it below.
		state.s = state.E & ~state.a;

		state.bW ^= state.s;
		state.bW &= ~state.ac;
		state.bW ^= state.bX;

		state.bA = state.s ^ state.ak;

		state.bh ^= state.bA;

		state.bA = state.s & ~state.ac;
		state.bA ^= state.bm;
		state.bA |= state.M;

		state.aS ^= state.s;

		state.bm = state.ak & state.s;
		state.bm ^= state.aA;
		state.bm = state.ac & ~state.bm;
		state.bm ^= state.aS;
		state.bm &= ~state.M;
		state.bm ^= state.aT;

		// s is narrowed to ak before aT is reassigned as E ^ a. The previous aT was already
		// consumed by the bm block above, so this reassignment must stay after that block.
		state.s &= state.ak;
		state.aT = state.E ^ state.a;
		state.s ^= state.aT;
		state.ap ^= state.s;
		state.ap &= ~state.M;

		state.aS = state.ak & state.aT;
		state.aS ^= state.aA;
		state.aV = state.ak & ~state.aT;
		state.aV ^= state.aA;

		// The first two steps reduce to ai & E, because (ai & ~E) ^ ai clears exactly the ai bits
		// outside E; for ai 0110 and E 1100 they give 0100. Alternating AND with M, XOR with E,
		// ANDNOT with g and XOR with E, followed by a final mask under o, complete aA.
		state.aA = state.ai & ~state.E;
		state.aA ^= state.ai;
		state.aA &= state.M;
		state.aA ^= state.E;
		state.aA &= ~state.g;
		state.aA ^= state.E;
		state.aA = state.o & ~state.aA;

		state.bR = state.a & ~state.E;

		state.bO = state.ak & state.bR;

		state.ao = state.ac & ~state.bO;
		state.ao ^= state.am;
		state.ao |= state.M;
		state.ao ^= state.bh;

		state.bO &= state.ac;
		state.bO ^= state.aV;

		state.aV = state.ak & state.bR;
		state.aV ^= state.aT;

		state.bL ^= state.aV;
		state.bL |= state.M;

		// (ak & bR) ^ bR equals bR & ~ak; for bR 0110 and ak 0011 that is 0100. The result is then
		// masked by ac and combined with s.
		state.aV = state.ak & state.bR;
		state.aV ^= state.bR;
		state.aV &= state.ac;
		state.aV ^= state.s;
		state.bA ^= state.aV;
		state.bA &= state.U;
		state.bA ^= state.ao;
		// br accumulates bA. The updated br immediately sets bits in cf, clears bits in ay and
		// seeds bA, so these three reads must follow the XOR to see the new br.
		state.br ^= state.bA;
		state.cf |= state.br;
		state.ay &= ~state.br;
		state.bA = state.br | state.cb;
		state.ao = state.ac & state.bR;
		state.ao ^= state.bX;
		state.ao &= ~state.M;
		state.ao ^= state.bO;
		state.ao = state.U & ~state.ao;
		state.ao ^= state.bm;
		// j accumulates ao. The block that follows reads only the new j, combining it with bE, bl
		// and aL, while ao, bm, bO, bX, aV and s are rebuilt from it and bH absorbs it.
		state.j ^= state.ao;
		state.ao = state.j & state.bE;
		state.bm = state.ao & ~state.bl;
		state.bO = state.ao & ~state.bl;
		state.bH ^= state.ao;
		state.ao = state.j & ~state.bE;
		// (ao & ~bl) ^ ao reduces to ao & bl; ao 0111 with bl 0101 gives 0101.
		state.bX = state.ao & ~state.bl;
		state.bX ^= state.ao;
		state.aV = state.ao ^ state.bl;
		state.s = state.aL & ~state.aV;

		state.aT = state.aL & state.aV;
		state.aT ^= state.bH;

		state.ao &= state.aL;
		state.ao ^= state.bX;

		state.bX = state.bE ^ state.j;

		state.bH = state.bX & ~state.aL;

		state.bV ^= state.bX;
		state.bh = state.aL & state.bV;

		state.am = state.aL & ~state.bV;
		state.am ^= state.j;
		state.aw = state.bE | state.j;
		state.bu = state.aw & ~state.j;
		state.bN = state.aL | state.bu;
		state.bN ^= state.aV;
		state.ci ^= state.bu;
		state.bu = state.ci & state.aL;
		state.bu ^= state.j;
		state.ci &= state.aL;
		state.bm ^= state.aw;
		state.ci ^= state.bm;
		state.aI ^= state.aw;
		state.aI &= ~state.aL;
		state.bm = state.j & ~state.bl;
		state.bm ^= state.bE;
		state.bm &= ~state.aL;
		state.bm ^= state.bV;
		state.bV = state.bE & ~state.j;
		state.bO ^= state.bV;
		state.s ^= state.bO;
		state.bO = state.bV & ~state.bl;
		state.bO ^= state.aw;
		state.bh ^= state.bO;
		state.bH ^= state.bO;
		state.bV &= ~state.bl;
		state.bV ^= state.j;
		state.cc ^= state.bV;
		state.bV = state.j ^ state.bl;
		state.bV |= state.aL;
		state.bV ^= state.bX;
		state.aQ ^= state.bR;
		state.aQ &= state.ac;
		state.aQ ^= state.aS;
		state.ap ^= state.aQ;
		state.aQ = state.bw ^ state.E;
		state.aQ &= ~state.M;
		state.aQ ^= state.bw;
		state.aQ |= state.g;
		state.bw = state.ai & ~state.E;
		state.an ^= state.bw;
		state.an |= state.g;
		state.aS = state.bw & state.M;
		state.aS ^= state.ch;
		state.aS |= state.g;
		state.aS ^= state.bw;
		state.aS &= state.o;
		state.aS ^= state.bJ;
		state.aS ^= state.H;

		// aS, just completed with H, drives the next long run. ci, bH, bJ, n, cc and many more
		// words combine it with P, af and d.
		state.ci &= ~state.aS;
		state.ci ^= state.bH;
		state.bH = state.aS & ~state.P;
		state.bJ = state.af & state.bH;
		state.bH ^= state.af;
		state.n ^= state.bH;
		state.cc |= state.aS;
		state.bH = state.P | state.aS;
		state.bw = state.af & ~state.bH;
		state.bw ^= state.aS;
		state.bw &= state.d;
		state.ch = state.af & state.bH;
		state.bR = state.af & ~state.bH;
		state.bX = state.d & ~state.bR;
		state.bX ^= state.by;
		state.by = state.bH & ~state.aS;
		state.bO = state.bH ^ state.af;
		state.aw = state.d | state.bO;
		state.bB ^= state.bH;
		state.bw ^= state.bB;
		state.bB = state.aS & state.P;
		state.aV = state.d | state.bB;
		state.aW = state.bB ^ state.af;
		state.aW ^= state.d;
		state.bI = state.aS & ~state.bB;
		state.bJ ^= state.bI;
		state.au ^= state.bI;
		state.au |= state.d;
		state.au ^= state.af;
		state.bU ^= state.bI;
		state.bI = state.d & ~state.bU;
		state.bc = state.P ^ state.aS;
		state.ch ^= state.bc;
		state.ch |= state.d;
		state.bZ = state.af & state.bc;
		state.bZ ^= state.bB;
		state.bZ &= ~state.d;
		state.bZ ^= state.bU;
		state.bU = state.af & state.bc;
		state.bU ^= state.by;
		state.bU = state.d & ~state.bU;
		state.bc = state.af & ~state.bc;
		state.bc ^= state.bH;
		state.bc |= state.d;
		state.bc ^= state.bR;
		state.aB ^= state.aS;
		state.ch ^= state.aB;
		state.bx ^= state.aB;
		state.bu |= state.aS;
		state.bu ^= state.ao;
		state.ao = state.d & ~state.aS;
		state.ao ^= state.bJ;
		state.s &= ~state.aS;
		state.s ^= state.aT;
		state.am &= ~state.aS;
		state.am ^= state.bV;
		state.bV = state.af & ~state.aS;
		state.bV ^= state.aS;
		state.bU ^= state.bV;
		state.bV |= state.d;
		state.bh &= ~state.aS;
		state.bh ^= state.bm;
		state.aI |= state.aS;
		state.aI ^= state.bN;
		// bN reads ah before ah is overwritten on the following line. Keeping this order is what
		// lets the value ah had on arrival reach at.
		state.bN = state.ax & ~state.E;
		state.bN ^= state.ah;
		state.ah = state.bN & state.M;
		state.at ^= state.bN;
		state.bN = state.be & ~state.E;
		state.bN ^= state.ce;
		state.ah ^= state.bN;
		state.ah |= state.g;
		state.ax &= ~state.E;
		state.ax ^= state.be;
		state.ax &= state.M;
		state.ce = state.E ^ state.ak;
		state.cg ^= state.ce;
		state.bL ^= state.cg;
		state.aJ ^= state.ce;
		state.bk ^= state.aJ;
		state.bk = state.U & ~state.bk;
		state.bk ^= state.ap;
		state.l ^= state.bk;
		state.bk = state.E | state.ai;
		state.bk ^= state.aO;
		state.ar ^= state.bk;
		state.ax ^= state.bk;
		state.ah ^= state.ax;
		state.ax = state.E | state.ai;
		state.ax ^= state.w;
		state.ax &= ~state.M;
		state.ax |= state.g;
		state.ax ^= state.ar;
		state.ax = state.o & ~state.ax;
		state.ar = state.E | state.be;
		state.ar &= state.M;
		state.ar ^= state.bN;
		state.aQ ^= state.ar;
		state.aA ^= state.aQ;
		// D accumulates aA and is then read together with T, bj, bP, bd and L to update I, bT, ak
		// and aa by XOR.
		state.D ^= state.aA;
		state.aA = state.T ^ state.D;
		state.aR |= state.D;
		state.aR ^= state.av;
		state.av = state.aR & ~state.br;
		state.aR = state.br & ~state.aR;
		state.bj &= ~state.D;
		state.bj ^= state.bg;
		state.av ^= state.bj;
		state.I ^= state.av;
		state.aR ^= state.bj;
		state.bT ^= state.aR;
		state.bP &= ~state.D;
		state.bP ^= state.aH;
		state.aH = state.bP & ~state.br;
		state.bP = state.br & ~state.bP;
		state.aR = state.T & ~state.D;
		state.bj = state.aR & ~state.L;
		state.av = state.aR & ~state.L;
		state.bg = state.T & state.D;
		state.aQ = state.D & ~state.bg;
		state.ar = state.L | state.aQ;
		// D | T with D's bits then cleared leaves T & ~D; for D 1010 and T 0110 that is 0100.
		state.bN = state.D | state.T;
		state.bN &= ~state.D;
		state.bd |= state.D;
		state.bd ^= state.bq;
		state.aH ^= state.bd;
		state.ak ^= state.aH;
		state.bP ^= state.bd;
		state.aa ^= state.bP;
		state.bP = state.D & ~state.T;
		state.bs ^= state.E;
		state.aq ^= state.bs;
		state.aq &= ~state.M;
		state.aq ^= state.bW;
		state.aq &= state.U;
		state.aq ^= state.bL;
		// aj accumulates aq. The run through the G update combines it with F, p, x, h and N. Words
		// such as bd, bJ and aq are assigned more than once inside that run, and each later
		// statement reads the newest value.
		state.aj ^= state.aq;
		state.aq = state.F | state.aj;
		state.bL = state.p & ~state.aj;
		state.bW = state.p & ~state.aj;
		state.bs = state.p & state.aj;
		state.bs = state.F & ~state.bs;
		state.bD ^= state.aj;
		state.bd = state.aj & ~state.x;
		state.aH = state.p & state.bd;
		state.bq = state.aj & ~state.bd;
		state.bk = state.F & ~state.bq;
		state.aO = state.p & ~state.bd;
		state.aO ^= state.bd;
		state.ap = state.aj & state.x;
		state.aJ = state.ap ^ state.p;
		state.aq ^= state.aJ;
		state.aJ &= state.F;
		state.ce = state.p & state.aj;
		state.cg = state.p & ~state.aj;
		state.cg &= state.F;
		state.cg ^= state.bK;
		state.cg = state.h & ~state.cg;
		state.bK = state.p & ~state.aj;
		state.bK ^= state.bd;
		state.bd = state.p & state.aj;
		state.bd ^= state.ap;
		state.bm = state.bd & state.F;
		state.aT = state.bd & ~state.F;
		state.aT ^= state.bd;
		state.aT &= state.h;
		state.aT |= state.N;
		state.bd = state.p & state.aj;
		state.bJ = state.p & ~state.aj;
		state.bJ ^= state.ap;
		state.bJ &= state.F;
		state.bJ ^= state.bD;
		state.bJ &= state.h;
		state.bD = state.x ^ state.aj;
		state.bd ^= state.bD;
		state.bd &= ~state.F;
		state.bd ^= state.bK;
		state.ap = state.p & ~state.bD;
		state.ap &= state.F;
		state.bL ^= state.bD;
		state.bm ^= state.bL;
		state.bm &= state.h;
		state.bm ^= state.aq;
		state.aJ ^= state.bD;
		state.bG ^= state.aJ;
		state.aJ = state.aj & ~state.bg;
		state.bD = state.x & ~state.aj;
		state.aq = state.F & ~state.bD;
		state.aq ^= state.bK;
		state.aq &= state.h;
		state.bW ^= state.bD;
		state.bK = state.F & ~state.bW;
		state.bK ^= state.bq;
		state.aq ^= state.bK;
		state.aq &= ~state.N;
		state.aq ^= state.bm;
		state.Y ^= state.aq;
		state.bW = state.F & ~state.bW;
		state.bW ^= state.aO;
		state.cg ^= state.bW;
		state.bW = state.bD | state.aj;
		state.ce ^= state.bW;
		state.bs ^= state.ce;
		state.bs &= state.h;
		state.bs ^= state.bk;
		state.bs |= state.N;
		state.bs ^= state.bG;
		state.bs ^= state.C;
		state.aH ^= state.bW;
		state.ap ^= state.aH;
		state.bJ ^= state.ap;
		state.bJ &= ~state.N;
		state.bJ ^= state.cg;
		state.ac ^= state.bJ;
		state.bJ = state.p & state.bD;
		state.bJ ^= state.bD;
		state.bJ = state.h & ~state.bJ;
		state.bJ ^= state.bd;
		state.aT ^= state.bJ;
		state.G ^= state.aT;
		state.be &= ~state.E;
		state.be ^= state.ai;
		state.be &= state.M;
		state.be |= state.g;
		state.be ^= state.at;
		state.ax ^= state.be;
		state.ad ^= state.ax;
		// ad was just updated. W loses every bit set in it, and aN keeps the ad bits that were
		// outside aN's previous value.
		state.W &= ~state.ad;
		state.aN = state.ad & ~state.aN;
		state.ax = state.E | state.ai;
		state.ax = state.M & ~state.ax;
		state.an ^= state.ax;
		state.an &= state.o;
		state.an ^= state.ah;
		state.Z ^= state.an;
		state.bM ^= state.Z;
		state.an = state.f | state.Z;
		state.ah = state.B | state.an;
		state.ah |= state.br;
		state.an |= state.B;
		state.ax = state.Z & ~state.f;
		state.be = state.ax & ~state.B;
		state.at = state.ax & ~state.br;
		state.aT = state.ax ^ state.B;
		state.aT ^= state.br;
		state.bJ = state.Z & ~state.ax;
		state.bd = state.br | state.bJ;
		state.bd ^= state.Z;
		state.bD = state.bJ ^ state.B;
		state.bD &= ~state.br;
		state.bD ^= state.cb;
		state.an ^= state.bJ;
		state.an &= ~state.br;
		state.an ^= state.Z;
		state.bJ = state.ax & ~state.B;
		state.cb = state.B | state.ax;
		state.ay ^= state.cb;
		state.cb = state.Z & ~state.B;
		state.cg = state.Z & state.f;
		state.ap = state.f ^ state.Z;
		state.aH = state.ap & ~state.B;
		state.aH ^= state.cg;
		state.cf ^= state.aH;
		state.aH = state.ap & ~state.B;
		state.aH ^= state.ax;
		state.cb ^= state.ap;
		state.cb |= state.br;
		state.ax = state.f & ~state.Z;
		state.cg = state.B | state.ax;
		state.cg ^= state.ap;
		state.cb ^= state.cg;
		state.cg = state.B | state.ax;
		state.cg ^= state.f;
		state.bW = state.br | state.cg;
		state.at ^= state.cg;
		state.cg = state.ax | state.Z;
		state.bG = state.cg & ~state.B;
		state.bA ^= state.bG;
		state.ah ^= state.bG;
		state.bG = state.cg & ~state.B;
		state.bG ^= state.Z;
		state.bW ^= state.bG;
		state.bG = state.cg & ~state.B;
		state.bG ^= state.ap;
		state.bG |= state.br;
		state.bJ ^= state.cg;
		state.bG ^= state.bJ;
		state.bJ = state.ax & ~state.B;
		state.bJ ^= state.ap;
		state.bJ |= state.br;
		state.bJ ^= state.bM;
		state.be ^= state.ax;
		state.be ^= state.br;
		// b, then z, then H are read here before all three are reassigned in the block that
		// follows, which is driven by the m updated at the end of this chain. r is read here too,
		// before it is overwritten later on.
		state.b = state.r & ~state.b;
		state.z = state.b & ~state.z;
		state.z = state.H & ~state.z;
		state.aC ^= state.z;
		state.aC |= state.al;
		state.aC ^= state.aZ;
		state.m ^= state.aC;
		state.aC = state.m & ~state.aX;
		state.aC &= ~state.K;
		state.aZ = state.m & state.e;
		state.aZ ^= state.u;
		state.z = state.e ^ state.m;
		state.H = state.m & ~state.bi;
		state.H ^= state.bi;
		state.H |= state.K;
		state.b = state.m & state.e;
		state.b ^= state.as;
		state.as = state.m & ~state.bQ;
		state.as ^= state.bi;
		state.r = state.as | state.K;
		state.r ^= state.z;
		state.as |= state.K;
		state.as ^= state.b;
		state.as |= state.C;
		state.b = state.m & ~state.u;
		state.b ^= state.aU;
		state.H ^= state.b;
		state.ba &= state.m;
		state.ba |= state.K;
		state.b = state.m & ~state.e;
		state.b ^= state.bQ;
		state.ba ^= state.b;
		state.as ^= state.ba;
		state.bz = state.m & ~state.bz;
		state.bz ^= state.aX;
		state.aC ^= state.bz;
		state.bz = state.m & ~state.bQ;
		state.bz &= ~state.K;
		state.bz ^= state.aZ;
		state.bz &= ~state.C;
		state.bz ^= state.r;
		state.bQ &= state.m;
		state.bQ ^= state.bi;
		state.az ^= state.bQ;
		state.az |= state.C;
		state.az ^= state.H;
		state.H = state.ag & ~state.az;
		state.H ^= state.as;
		state.al ^= state.H;
		// al, updated just above, drives the words H, bi, r, aZ, aX, ba, b, z, bM, ap and aU, each
		// shaped by N, F or ad.
		state.H = state.F & ~state.al;
		state.bi = state.N & ~state.H;
		state.r = state.H ^ state.N;
		state.r &= ~state.ad;
		state.aZ = state.N & state.H;
		state.aZ &= ~state.ad;
		state.aZ ^= state.H;
		state.aX = state.F & ~state.H;
		state.ba = state.N & ~state.aX;
		state.ba ^= state.aX;
		state.aX = state.N & ~state.aX;
		state.aX |= state.ad;
		state.b = state.N & ~state.H;
		state.aU = state.al ^ state.F;
		state.z = state.N & state.aU;
		state.z ^= state.H;
		state.bM = state.N & state.aU;
		state.ap = state.aU ^ state.N;
		state.ap &= ~state.ad;
		state.bi ^= state.aU;
		state.aX ^= state.bi;
		state.aU = state.N & ~state.aU;
		state.aU ^= state.H;
		state.W ^= state.aU;
		state.W = state.V & ~state.W;
		state.aU = state.al & state.F;
		state.aU &= state.N;
		state.aU ^= state.F;
		state.aU |= state.ad;
		state.H = state.N & ~state.al;
		state.aU ^= state.H;
		state.bu = state.al & ~state.bu;
		state.bu ^= state.am;
		state.m ^= state.bu;
		state.ci &= ~state.al;
		state.ci ^= state.aI;
		// E changes here for the second time in this call. Every later read of E, such as in the
		// ai, w and o blocks, uses this value and not the one used near the top.
		state.E ^= state.ci;
		state.ci = state.al | state.F;
		state.bo ^= state.ci;
		state.bu = state.ad & ~state.bo;
		state.bu ^= state.ba;
		state.bu = state.V & ~state.bu;
		state.bo |= state.ad;
		state.am = state.ad & ~state.ci;
		state.am ^= state.bi;
		state.am &= state.V;
		state.bi = state.N & state.al;
		state.bh = state.al & ~state.bh;
		state.bh ^= state.aI;
		state.A ^= state.bh;
		state.bh = state.Y & state.A;
		state.aI = state.I ^ state.A;
		state.H = state.I & state.A;
		state.cg = state.I & ~state.A;
		state.bk = state.A | state.cg;
		state.ce = state.A & ~state.I;
		state.aO = state.A | state.I;
		state.aq = state.N & ~state.al;
		state.aq ^= state.al;
		state.bm = state.aq & ~state.ad;
		state.cc &= state.al;
		state.cc ^= state.s;
		state.O ^= state.cc;
		state.bt ^= state.al;
		state.aN ^= state.bt;
		state.ap ^= state.bt;
		state.ap &= state.V;
		state.ap ^= state.aN;
		state.aN = state.al & ~state.F;
		state.bM ^= state.aN;
		state.r ^= state.bM;
		state.W ^= state.r;
		state.bv ^= state.aN;
		state.bv &= ~state.ad;
		state.bv ^= state.z;
		state.bv &= state.V;
		state.bv ^= state.aZ;
		state.bv |= state.aL;
		state.bi ^= state.aN;
		state.bi = state.V & ~state.bi;
		state.bi ^= state.aX;
		state.bv ^= state.bi;
		state.i ^= state.bv;
		state.bv = state.N & state.aN;
		state.bv ^= state.aN;
		state.bv &= ~state.ad;
		state.bv ^= state.ci;
		state.bu ^= state.bv;
		state.bu &= ~state.aL;
		state.bu ^= state.W;
		state.bu ^= state.ag;
		state.b ^= state.aN;
		state.bm ^= state.b;
		state.am ^= state.bm;
		state.aN |= state.F;
		state.bm = state.aN ^ state.N;
		state.bm &= ~state.ad;
		state.bm ^= state.aq;
		state.bm = state.V & ~state.bm;
		state.bm ^= state.aU;
		state.bm |= state.aL;
		state.bm ^= state.ap;
		state.ai ^= state.bm;
		// ai has just been updated, and these two steps reduce to E & ~ai. For E 1100 and ai 0110:
		// (E | ai) ^ ai = 1110 ^ 0110 = 1000.
		state.bm = state.E | state.ai;
		state.bm ^= state.ai;
		state.ap = state.ai & ~state.E;
		state.aU = state.ai & ~state.bs;
		state.aq = state.ai & ~state.E;
		state.b = state.E | state.ai;
		state.W = state.ai & ~state.E;
		state.aN &= state.N;
		state.aN ^= state.ci;
		state.bo ^= state.aN;
		state.bo &= state.V;
		state.aN |= state.ad;
		state.aN ^= state.ba;
		state.bo ^= state.aN;
		state.bo &= ~state.aL;
		state.bo ^= state.am;
		state.k ^= state.bo;
		state.az &= ~state.ag;
		state.az ^= state.as;
		state.ab ^= state.az;
		state.az = state.D ^ state.ab;
		state.az &= ~state.L;
		state.as = state.ab & state.bg;
		state.as &= ~state.L;
		state.bo = state.ab & state.bP;
		state.bo ^= state.aA;
		state.bo &= ~state.L;
		state.am = state.ab & state.aA;
		state.am ^= state.aA;
		state.aN = state.ab & ~state.D;
		state.aN &= state.L;
		state.ba = state.ab & ~state.T;
		state.bj ^= state.ba;
		state.bj &= state.aj;
		state.ba = state.ab & ~state.T;
		state.ba ^= state.aQ;
		state.bo ^= state.ba;
		state.bj ^= state.bo;
		state.bj |= state.h;
		state.bo = state.aR ^ state.ab;
		state.bo ^= state.L;
		state.ba = state.ab & ~state.D;
		state.ba ^= state.D;
		state.ci = state.ba & ~state.L;
		state.ci ^= state.aA;
		state.ba |= state.L;
		state.ba ^= state.ab;
		state.ba &= state.aj;
		state.ba ^= state.ci;
		state.bj ^= state.ba;
		state.c ^= state.bj;
		state.bj = state.c & ~state.bT;
		state.ba = state.c & ~state.bT;
		state.ci = state.cg & state.c;
		state.ci |= state.k;
		// (c & ~bT) ^ c equals c & bT; for c 1101 and bT 0110 that is 0100.
		state.bv = state.c & ~state.bT;
		state.bv ^= state.c;
		state.bi = state.aI & ~state.c;
		state.aX = state.c & ~state.ce;
		state.aX &= ~state.k;
		state.aZ = state.ab & ~state.D;
		state.aZ ^= state.bg;
		state.av ^= state.aZ;
		state.av &= state.aj;
		state.aZ = state.ab & state.bg;
		state.aZ ^= state.aA;
		state.z = state.ab & state.T;
		state.aN ^= state.z;
		state.aN &= state.aj;
		state.aN ^= state.as;
		state.aN |= state.h;
		state.z |= state.L;
		state.z ^= state.am;
		state.av ^= state.z;
		state.aR &= state.ab;
		state.aR ^= state.D;
		state.ar ^= state.aR;
		state.ar = state.aj & ~state.ar;
		state.bP ^= state.ab;
		state.aR = state.ab & ~state.bg;
		state.aR ^= state.bN;
		state.aR = state.L & ~state.aR;
		state.aR ^= state.aZ;
		state.aJ ^= state.aR;
		state.aN ^= state.aJ;
		state.e ^= state.aN;
		state.aN = state.m & state.e;
		state.aJ = state.e & state.A;
		state.aR = state.Y & state.aJ;
		state.bh ^= state.aJ;
		state.bN = state.e & ~state.A;
		state.z = state.e & ~state.bN;
		state.am = state.Y & ~state.z;
		state.as = state.Y & ~state.bN;
		state.r = state.Y & state.bN;
		state.bM = state.Y & state.bN;
		state.bt = state.Y & state.bN;
		state.bt ^= state.A;
		state.aR ^= state.bN;
		state.cc = state.Y & state.bN;
		state.bN = state.Y & ~state.bN;
		state.bN ^= state.A;
		// (Y & ~e) ^ e equals Y | e: where e is 1 the XOR gives 1, elsewhere Y. For Y 0011 and e
		// 0101: 0010 ^ 0101 = 0111.
		state.s = state.Y & ~state.e;
		state.s ^= state.e;
		state.bK = state.A ^ state.e;
		state.as ^= state.bK;
		state.bq = state.Y & ~state.bK;
		state.bq ^= state.aJ;
		state.aJ = state.Y & state.bK;
		state.aJ ^= state.z;
		state.z = state.A | state.e;
		state.cc ^= state.z;
		state.am ^= state.z;
		state.bL = state.Y & ~state.e;
		state.bL ^= state.bK;
		state.aB = state.Y & ~state.e;
		state.aB ^= state.z;
		state.z = state.A & ~state.e;
		state.bR = state.Y & state.z;
		state.bM ^= state.z;
		state.bH = state.z | state.e;
		state.by = state.Y & state.bH;
		state.by ^= state.bK;
		state.bB = state.Y & state.bH;
		state.bB ^= state.A;
		state.bY = state.ab & ~state.aQ;
		state.bY ^= state.aA;
		state.bY |= state.L;
		state.bY ^= state.aZ;
		state.ar ^= state.bY;
		state.ar &= ~state.h;
		state.ar ^= state.av;
		// q accumulates ar. ar, av, bY and aZ are then rebuilt from the new q and G as its ANDNOT,
		// XOR and AND combinations.
		state.q ^= state.ar;
		state.ar = state.q & ~state.G;
		state.ar ^= state.G;
		state.av = state.q & ~state.G;
		state.bY = state.G ^ state.q;
		state.aZ = state.q & state.G;
		state.aQ = state.ab & ~state.aQ;
		state.aQ ^= state.bg;
		state.az ^= state.aQ;
		state.aQ = state.aj & ~state.az;
		state.aQ ^= state.bo;
		state.az &= state.aj;
		state.bo = state.T ^ state.ab;
		state.bo &= ~state.L;
		state.bo ^= state.bP;
		state.az ^= state.bo;
		state.az &= ~state.h;
		state.az ^= state.aQ;
		state.w ^= state.az;
		// w was just accumulated. Here it is combined with ai and E into words such as aQ, bP, bg,
		// aD, aY, ae and bp, while W and aq absorb parts of the result by XOR.
		state.az = state.ai | state.w;
		state.W ^= state.az;
		state.aQ = state.az & ~state.ai;
		state.aQ |= state.E;
		state.bo = state.w & state.ai;
		state.bP = state.E | state.bo;
		state.bP ^= state.az;
		state.bg = state.E | state.bo;
		state.aA = state.ai & ~state.bo;
		state.bC = state.aA ^ state.E;
		state.aq ^= state.w;
		state.aE = state.w ^ state.ai;
		state.aD = state.E | state.aE;
		state.aD ^= state.bo;
		state.aY = state.aE & ~state.E;
		state.aY ^= state.az;
		state.az = state.w & ~state.ai;
		state.bg ^= state.az;
		state.ae = state.az & ~state.E;
		state.ae ^= state.ai;
		state.bp = state.az & ~state.E;
		state.az &= ~state.E;
		state.az ^= state.aE;
		// aK and then aC are finished here, and X accumulates aC. The new X then gates bI, au, bU,
		// bO, aw, bZ, n and bV through OR or ANDNOT, so those steps must come after this update.
		state.aK ^= state.bQ;
		state.aK |= state.C;
		state.aK ^= state.aC;
		state.aC = state.ag & ~state.aK;
		state.aC ^= state.bz;
		state.X ^= state.aC;
		state.bI |= state.X;
		state.bI ^= state.aV;
		state.bI |= state.bE;
		state.au |= state.X;
		state.au ^= state.bx;
		state.bU |= state.X;
		state.bU ^= state.ao;
		state.bU &= ~state.bE;
		state.bO &= ~state.X;
		state.bO ^= state.aW;
		state.aw |= state.X;
		state.aw ^= state.bc;
		state.aw |= state.bE;
		state.aw ^= state.bO;
		state.o ^= state.aw;
		state.aw = state.o | state.E;
		state.bO = state.b & ~state.o;
		state.bZ |= state.X;
		state.bZ ^= state.ch;
		state.bI ^= state.bZ;
		// a is updated, and the following lines read the new a with G, i, ac and E. av and bY are
		// narrowed by it, so they must stay below this line.
		state.a ^= state.bI;
		state.bI = state.G & ~state.a;
		state.bI = state.i & ~state.bI;
		state.bZ = state.ac & ~state.a;
		state.ch = state.ac & ~state.a;
		state.bc = state.ac & state.a;
		state.aW = state.ac & state.a;
		state.aW = state.E & ~state.aW;
		state.ao = state.ac & ~state.a;
		state.av &= state.a;
		state.bY &= ~state.a;
		state.bx = state.ac & ~state.a;
		state.bx &= state.E;
		state.aV = state.ac & ~state.a;
		state.n &= ~state.X;
		state.n ^= state.bX;
		state.n |= state.bE;
		state.n ^= state.au;
		state.K ^= state.n;
		state.bV &= ~state.X;
		state.bV ^= state.bw;
		state.bU ^= state.bV;
		state.bb ^= state.bU;
		state.bU = state.bb & state.ce;
		state.bU &= ~state.c;
		state.bV = state.ce ^ state.bb;
		state.bV |= state.c;
		state.bw = state.bb & state.I;
		state.bw ^= state.H;
		state.H = state.bw & ~state.c;
		state.n = state.bb & state.bk;
		state.n |= state.c;
		state.au = state.bb & ~state.aO;
		state.au ^= state.aI;
		state.bi ^= state.au;
		state.bi &= ~state.k;
		state.bi ^= state.bU;
		state.bU = state.bb & ~state.I;
		state.bU ^= state.aI;
		state.n ^= state.bU;
		state.bU = state.bb & state.I;
		state.bU ^= state.I;
		state.bU |= state.c;
		state.cg &= state.bb;
		state.bV ^= state.cg;
		state.bV |= state.k;
		state.cg = state.bb & state.I;
		state.cg ^= state.ce;
		state.cg &= ~state.c;
		state.cg ^= state.bw;
		state.cg &= ~state.k;
		state.cg ^= state.n;
		state.n = state.c | state.bb;
		state.n &= state.k;
		state.bw = state.bb & ~state.aI;
		state.bw ^= state.I;
		state.bX = state.c | state.bw;
		state.aC = state.bb & ~state.I;
		state.aC |= state.c;
		state.aC ^= state.bw;
		state.aO = state.bb & ~state.aO;
		state.aO ^= state.ce;
		state.bw = state.bb & state.ce;
		state.bw ^= state.A;
		state.bw |= state.c;
		state.bw ^= state.au;
		state.aX ^= state.bw;
		state.bw = state.bb & ~state.A;
		state.bw ^= state.aI;
		state.bU ^= state.bw;
		state.n ^= state.bU;
		state.bU |= state.k;
		state.bU ^= state.aC;
		state.H ^= state.bw;
		state.H |= state.k;
		state.H ^= state.aO;
		state.aO = state.bb & ~state.ce;
		state.aO ^= state.I;
		state.aO &= ~state.c;
		state.bV ^= state.aO;
		state.bk &= state.bb;
		state.bk ^= state.ce;
		state.bX ^= state.bk;
		state.ci ^= state.bX;
		// ag's old value is read by the ANDNOT and replaced in the same step. J accumulates the
		// result, and cf, an, ax, aT and cb are then masked or combined with the new J.
		state.ag = state.aK & ~state.ag;
		state.ag ^= state.bz;
		state.J ^= state.ag;
		state.cf |= state.J;
		state.cf ^= state.bD;
		state.cf &= state.R;
		state.an &= ~state.J;
		state.an ^= state.be;
		state.ax |= state.J;
		state.ax ^= state.aT;
		state.aT = state.t & ~state.J;
		state.be = state.t & ~state.aT;
		state.bD = state.d | state.be;
		state.ag = state.B | state.be;
		state.be |= state.B;
		state.be &= state.af;
		state.bz = state.aT & ~state.B;
		state.bz ^= state.aT;
		state.bz &= state.af;
		state.cb &= ~state.J;
		state.cb ^= state.bW;
		state.cf ^= state.cb;
		state.g ^= state.cf;
		// (g | bs) ^ bs leaves g & ~bs; g 1010 with bs 0110 gives 1000. The result is then
		// restricted to ai into both cb and cf.
		state.cf = state.g | state.bs;
		state.cf ^= state.bs;
		state.cb = state.cf & state.ai;
		state.cf &= state.ai;
		state.bW = state.ai & ~state.g;
		state.bW = state.aa & ~state.bW;
		state.aK = state.g | state.bs;
		state.bX = state.aK & ~state.ai;
		state.aK |= state.ai;
		state.bk = state.J ^ state.B;
		state.bk &= state.af;
		state.ce = state.J & ~state.B;
		state.ce ^= state.t;
		state.ce = state.af & ~state.ce;
		state.ce ^= state.t;
		state.ce |= state.d;
		state.ce ^= state.bz;
		state.ce &= ~state.l;
		state.bA |= state.J;
		state.bA ^= state.ah;
		state.bA = state.R & ~state.bA;
		state.bA ^= state.an;
		// bF accumulates bA, then clears bits in bV, aX and bv and sets bits in bi and H. Those
		// words go on to update N, T and bE, so all of them depend on the new bF.
		state.bF ^= state.bA;
		state.bV &= ~state.bF;
		state.bV ^= state.n;
		state.N ^= state.bV;
		state.aX &= ~state.bF;
		state.aX ^= state.ci;
		state.T ^= state.aX;
		state.aX = state.c & ~state.bF;
		state.bi |= state.bF;
		state.bi ^= state.cg;
		state.bE ^= state.bi;
		state.H |= state.bF;
		state.H ^= state.bU;
		state.H ^= state.R;
		state.bv &= ~state.bF;
		state.ay |= state.J;
		state.ay ^= state.bd;
		state.ay &= state.R;
		// bd is reassigned from J ^ t only after its old value was folded into ay. cd accumulates
		// the new bd before bU and cd are derived from it with af.
		state.bd = state.J ^ state.t;
		state.cd ^= state.bd;
		state.bU = state.cd ^ state.af;
		state.cd |= state.af;
		state.bi = state.J & ~state.t;
		state.cg = state.bi ^ state.B;
		state.cg ^= state.af;
		state.aP ^= state.bi;
		state.be ^= state.aP;
		state.be &= ~state.d;
		state.ci = state.bi & ~state.B;
		state.bV = state.bi & ~state.B;
		state.bV ^= state.aT;
		state.ag ^= state.bi;
		state.n = state.af & ~state.ag;
		state.n ^= state.bV;
		state.be ^= state.n;
		state.ag &= state.af;
		state.n = state.J & ~state.B;
		state.n ^= state.aT;
		state.bk ^= state.n;
		state.bk &= ~state.d;
		state.n = state.J & ~state.B;
		state.n = state.af & ~state.n;
		state.bV = state.B | state.J;
		state.bV ^= state.aT;
		// The call ends here, and each field keeps its current value in the shared object. The
		// next call reads several of them before writing them, for example I, bJ, bb and ar in the
		// opening block.
		state.bA = state.bV | state.af;
	}
}
