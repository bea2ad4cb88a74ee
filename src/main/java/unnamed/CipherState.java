/*
 * A plain holder with no methods: every read and write of these words happens in the code that
 * holds an instance, and a write is seen by the next step that reads the same object. The class is
 * final and its fields are package-private, so only code in this package can touch them.
 */
package unnamed;

/**
 * The words that the bitsliced transforms read and rewrite in place.
 */
final class CipherState {
    /**
     * Names differ by case alone, so A and a, or aB and ab, are separate fields; folding case in a
     * rename would merge two words.
     */
    int A, a, aA, aa, aB, ab, aC, ac, aD, ad, aE, ae, af, aG, ag, aH, ah, aI, ai, aJ, aj, aK, ak;
    int aL, al, am, aN, an, aO, ao, aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV, av, aW, aw;
    int aX, ax, aY, ay, aZ, az, B, b, bA, ba, bB, bb, bC, bc, bD, bd, bE, be, bF, bG, bg, bH, bh;
    int bI, bi, bJ, bj, bK, bk, bL, bl, bM, bm, bN, bn, bO, bo, bP, bp, bQ, bq, bR, br, bs, bT, bt;
    int bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, C, c, cb, cc, cd, ce, cf, cg, ch, ci, D, d;
    int E, e, F, f, G, g, H, h, I, i, J, j, K, k, L, l, M, m, N, n, O, o, P, p, Q, q, R, r, S, s, T;
    /**
     * slice0 through slice181 are all declared, 182 fields with no number skipped.
     */
    int t, U, u, V, v, W, w, X, x, Y, y, Z, z, slice0, slice1, slice2, slice3, slice4, slice5;
    int slice6, slice7, slice8, slice9, slice10, slice11, slice12, slice13, slice14, slice15;
    int slice16, slice17, slice18, slice19, slice20, slice21, slice22, slice23, slice24, slice25;
    int slice26, slice27, slice28, slice29, slice30, slice31, slice32, slice33, slice34, slice35;
    int slice36, slice37, slice38, slice39, slice40, slice41, slice42, slice43, slice44, slice45;
    int slice46, slice47, slice48, slice49, slice50, slice51, slice52, slice53, slice54, slice55;
    int slice56, slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64, slice65;
    int slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74, slice75;
    int slice76, slice77, slice78, slice79, slice80, slice81, slice82, slice83, slice84, slice85;
    int slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93, slice94, slice95;
    int slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103, slice104;
    int slice105, slice106, slice107, slice108, slice109, slice110, slice111, slice112, slice113;
    int slice114, slice115, slice116, slice117, slice118, slice119, slice120, slice121, slice122;
    int slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice130, slice131;
    int slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139, slice140;
    int slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice148, slice149;
    int slice150, slice151, slice152, slice153, slice154, slice155, slice156, slice157, slice158;
    int slice159, slice160, slice161, slice162, slice163, slice164, slice165, slice166, slice167;
    int slice168, slice169, slice170, slice171, slice172, slice173, slice174, slice175, slice176;
    /**
     * The word numbers have gaps: word7, word15, word19, word48 and word57 are not declared, so
     * code that maps a number to a word field cannot assume each one exists. Among the letter
     * names, bf and bS are likewise absent.
     */
    int slice177, slice178, slice179, slice180, slice181, word0, word1, word2, word3, word4, word5;
    int word6, word8, word9, word10, word11, word12, word13, word14, word16, word17, word18, word20;
    int word21, word22, word23, word24, word25, word26, word27, word28, word29, word30, word31;
    int word32, word33, word34, word35, word36, word37, word38, word39, word40, word41, word42;
    int word43, word44, word45, word46, word47, word49, word50, word51, word52, word53, word54;
    int word55, word56, word58, word59, word60, word61, word62, word63, word64, word65, word66;
    int word67, word68, word69, word70, word71, word72, word73, word74, word75, word76, word77;
    int word78, word79, word80, word81, word82, word83, word84, word85, word86, word87, word88;
    int word89, word90, word91, word92, word93, word94, word95, word96, word97, word98, word99;
    int word100, word101, word102, word103, word104, word105, word106, word107, word108, word109;
    int word110, word111, word112, word113, word114, word115, word116, word117, word118, word119;
    int word120, word121, word122, word123, word124, word125, word126, word127, word128, word129;
    int word130, word131, word132, word133, word134, word135, word136, word137, word138, word139;
    int word140, word141, word142, word143, word144, word145, word146, word147, word148, word149;
    int word150, word151, word152, word153, word154, word155, word156, word157, word158, word159;
    /**
     * Every field is a 32-bit signed int, so sums and shifts stored here wrap modulo 2^32 instead
     * of failing, and a field read before any write holds 0.
     */
    int word160, word161, word162, word163, word164;
}
