/*
 * Applies a fixed, branch-free run of bitwise XOR, AND, AND NOT and OR assignments to the numbered
 * slice fields of one shared CipherState, reading and writing them in place through the single
 * reference this class holds. Every operator works bit by bit, so bit k of each result depends
 * only on bit k of the fields it reads, and each bit position behaves as an independent lane. Many
 * fields serve as scratch and are overwritten several times, so the order of the assignments
 * decides which value each later line reads. Other fields are XORed with their own prior contents,
 * so the outcome depends on what the object held before the call.
 */
package unnamed;

/**
 * Holds only a reference to a CipherState and keeps no data of its own. Every call to apply
 * rewrites fields of that object in place, so anything else holding the same CipherState sees the
 * new values. There is no locking, so callers sharing one CipherState must not run apply from
 * two threads at once.
 */
final class BitslicePermutation implements BlockTransform
{
   private CipherState state;

   /**
    * Keeps the reference exactly as passed, with no check. If it is null, apply throws
    * NullPointerException on its first field access, before any field has been changed.
    */
   private BitslicePermutation(CipherState state)
   {
      this.state = state;
   }

   // Package-private route to the private constructor; the byte argument is ignored.
   BitslicePermutation(CipherState state, byte marker)
   {
      this(state);
   }

   // Runs one pass of the bitsliced boolean circuit over the shared state; the byte arrays are not used.
   @Override
   public final void apply(byte[] input, byte[] output)
   {
      // Each statement reads fields as they stand at that moment, so slice0 serves three times as
      // scratch: slice1 XOR slice0, then slice2 AND NOT that, then slice3 XOR that. With four-bit
      // lanes slice0=1010, slice1=0110, slice2=1100 and slice3=0011, the steps give 1100, then
      // 1100 AND 0011 = 0000, then 0011, so slice0 leaves this run as 0011.
      state.slice0 = state.slice1 ^ state.slice0;
      state.slice0 = state.slice2 & ~state.slice0;
      state.slice0 = state.slice3 ^ state.slice0;
      // slice4 is rewritten from that result before the lines below read it, so every term built
      // from slice4 sees this new value rather than the one it held on entry. slice6 and slice8,
      // which are paired with slice4 throughout, are only ever read in this method and never
      // assigned.
      state.slice4 = state.slice0 ^ state.slice4;
      state.slice0 = state.slice5 | state.slice4;
      state.slice3 = state.slice6 | state.slice4;
      state.slice1 = state.slice4 & state.slice6;
      state.slice7 = state.slice8 & state.slice1;
      state.slice9 = state.slice6 ^ state.slice4;
      state.slice10 = state.slice8 & ~state.slice9;
      state.slice10 = state.slice3 ^ state.slice10;
      // slice11 is built in two steps: slice8 AND slice9, then XOR with slice9, which leaves
      // slice9 AND NOT slice8. For slice9=1100 and slice8=1010, the AND is 1000, and XOR with 1100
      // gives 0100, the same as 1100 AND 0101.
      state.slice11 = state.slice8 & state.slice9;
      state.slice11 = state.slice9 ^ state.slice11;
      state.slice12 = state.slice8 & ~state.slice9;
      state.slice13 = state.slice9 ^ state.slice8;
      state.slice14 = state.slice8 & ~state.slice4;
      state.slice15 = state.slice8 & state.slice4;
      state.slice15 = state.slice3 ^ state.slice15;
      // slice3 has already been read by the slice10 and slice15 steps, so it is free to hold a new
      // term. Moving this assignment above either of them would hand them this value instead of
      // the OR computed first.
      state.slice3 = state.slice8 & state.slice4;
      state.slice3 = state.slice1 ^ state.slice3;
      state.slice1 = state.slice4 & state.slice5;
      state.slice16 = state.slice6 & ~state.slice4;
      state.slice17 = state.slice8 & ~state.slice16;
      state.slice18 = state.slice16 | state.slice4;
      state.slice19 = state.slice8 & state.slice18;
      state.slice19 = state.slice16 ^ state.slice19;
      // slice20 here, and slice24 a few lines down, are XORed with their own contents on entry.
      // These terms therefore depend on what the object held before the call, not only on the
      // fields computed above.
      state.slice20 = state.slice18 ^ state.slice20;
      state.slice18 = state.slice8 & state.slice18;
      state.slice18 = state.slice9 ^ state.slice18;
      state.slice16 = state.slice8 & ~state.slice16;
      state.slice9 = state.slice8 & state.slice4;
      state.slice9 = state.slice6 ^ state.slice9;
      state.slice21 = state.slice8 & ~state.slice4;
      state.slice22 = state.slice4 & ~state.slice6;
      state.slice23 = state.slice4 & ~state.slice22;
      state.slice17 = state.slice23 ^ state.slice17;
      state.slice24 = state.slice23 ^ state.slice24;
      // slice8 AND NOT slice22, then XOR with slice22, equals slice22 OR slice8, because the two
      // XOR operands never share a set bit. With slice22=1100 and slice8=1010: 1010 AND 0011 is
      // 0010, and 0010 XOR 1100 is 1110, which is 1100 OR 1010.
      state.slice23 = state.slice8 & ~state.slice22;
      state.slice23 = state.slice22 ^ state.slice23;
      state.slice21 = state.slice22 ^ state.slice21;
      state.slice25 = state.slice8 & ~state.slice22;
      state.slice25 = state.slice4 ^ state.slice25;
      state.slice26 = state.slice22 ^ state.slice8;
      // A separate chain starts here. It reads slice28, slice30 through slice33 and slice37
      // through slice40 as they stand. slice28 is rewritten much later from slice170, so this line
      // mixes in its entry value, while the lines after that rewrite see the new one.
      state.slice27 = state.slice28 ^ state.slice27;
      state.slice29 = state.slice27 & state.slice30;
      state.slice29 = state.slice31 ^ state.slice29;
      state.slice29 = state.slice32 & ~state.slice29;
      state.slice29 = state.slice33 ^ state.slice29;
      state.slice34 = state.slice29 ^ state.slice34;
      state.slice35 = state.slice34 ^ state.slice35;
      state.slice36 = state.slice27 ^ state.slice36;
      state.slice36 = state.slice32 & ~state.slice36;
      state.slice36 = state.slice37 ^ state.slice36;
      // slice38 is read here with its entry value. It is assigned only later, from the slice21
      // chain, and the blocks that pair it with slice135 and slice28 use that later value.
      state.slice36 = state.slice36 & ~state.slice38;
      state.slice39 = state.slice27 ^ state.slice39;
      state.slice40 = state.slice39 ^ state.slice40;
      state.slice36 = state.slice40 ^ state.slice36;
      state.slice41 = state.slice36 ^ state.slice41;
      // slice42 is cleared wherever slice43 is set on entry. slice43 is rewritten further down
      // from slice98, and the masks by slice43 in the slice83 block read that new value, so its
      // two uses see different values purely because of statement order.
      state.slice42 = state.slice42 & ~state.slice43;
      state.slice44 = state.slice42 ^ state.slice44;
      state.slice45 = state.slice44 ^ state.slice45;
      state.slice45 = state.slice46 & ~state.slice45;
      state.slice45 = state.slice47 ^ state.slice45;
      state.slice48 = state.slice45 ^ state.slice48;
      // Once slice48 has been formed, slice45 is no longer needed for it and is reused as slice49
      // XOR slice48. The slice72 chain further down reads this new value.
      state.slice45 = state.slice49 ^ state.slice48;
      // From here many terms share one shape: slice48 AND, or AND NOT, some field, XORed with
      // another field, then masked by slice53 or slice59. slice48 keeps this value until it is
      // rebuilt from slice163 in the slice83 block, and every line after that rebuild reads the
      // new value.
      state.slice50 = state.slice48 & ~state.slice50;
      state.slice51 = state.slice48 & state.slice51;
      state.slice51 = state.slice52 ^ state.slice51;
      state.slice51 = state.slice53 & ~state.slice51;
      state.slice52 = state.slice48 & ~state.slice54;
      state.slice52 = state.slice55 ^ state.slice52;
      state.slice52 = state.slice53 & state.slice52;
      state.slice55 = state.slice48 & state.slice56;
      state.slice55 = state.slice57 ^ state.slice55;
      state.slice58 = state.slice48 & state.slice58;
      state.slice58 = state.slice53 & state.slice58;
      state.slice58 = state.slice50 ^ state.slice58;
      // slice59 is read here, and in the slice63 and slice52 steps, with its value on entry. It is
      // reassigned from slice21 in the slice122 block, and the later masks by slice59 use that new
      // value, so moving either block past the other changes the results.
      state.slice58 = state.slice59 | state.slice58;
      state.slice60 = state.slice48 & state.slice60;
      state.slice60 = state.slice61 ^ state.slice60;
      state.slice62 = state.slice48 & state.slice62;
      state.slice62 = state.slice53 & ~state.slice62;
      state.slice63 = state.slice48 & ~state.slice63;
      state.slice63 = state.slice49 ^ state.slice63;
      state.slice63 = state.slice53 & ~state.slice63;
      state.slice63 = state.slice60 ^ state.slice63;
      state.slice63 = state.slice59 | state.slice63;
      state.slice64 = state.slice48 & ~state.slice64;
      state.slice64 = state.slice65 ^ state.slice64;
      state.slice51 = state.slice64 ^ state.slice51;
      state.slice63 = state.slice51 ^ state.slice63;
      // slice66 collects this chain. The next lines derive from slice66 and slice35 every
      // two-input mix used later: AND into slice65, OR into slice51, slice35 AND NOT slice66 into
      // slice60, and slice66 AND NOT slice35 twice. slice64 equals slice63, because (slice35 OR
      // slice66) AND NOT slice35 keeps just the slice66 bits; with slice66=1100 and slice35=1010,
      // both give 0100.
      state.slice66 = state.slice63 ^ state.slice66;
      state.slice1 = state.slice66 & ~state.slice1;
      state.slice63 = state.slice66 & ~state.slice35;
      state.slice51 = state.slice35 | state.slice66;
      state.slice64 = state.slice51 & ~state.slice35;
      state.slice65 = state.slice66 & state.slice35;
      state.slice60 = state.slice35 & ~state.slice66;
      state.slice67 = state.slice48 & state.slice67;
      state.slice67 = state.slice68 ^ state.slice67;
      state.slice52 = state.slice67 ^ state.slice52;
      state.slice52 = state.slice59 | state.slice52;
      state.slice69 = state.slice48 & ~state.slice69;
      state.slice69 = state.slice70 ^ state.slice69;
      state.slice69 = state.slice53 & state.slice69;
      state.slice69 = state.slice55 ^ state.slice69;
      state.slice52 = state.slice69 ^ state.slice52;
      // slice71 collects this chain. It then clears slice24 wherever the first-group slice24 had
      // bits set, and it later masks the first-group terms that are combined with slice122.
      state.slice71 = state.slice52 ^ state.slice71;
      state.slice24 = state.slice71 & ~state.slice24;
      state.slice72 = state.slice48 & state.slice72;
      state.slice72 = state.slice73 ^ state.slice72;
      state.slice72 = state.slice53 & state.slice72;
      state.slice72 = state.slice45 ^ state.slice72;
      state.slice74 = state.slice48 & ~state.slice74;
      state.slice74 = state.slice75 ^ state.slice74;
      state.slice76 = state.slice48 & ~state.slice76;
      state.slice76 = state.slice77 ^ state.slice76;
      state.slice76 = state.slice53 & ~state.slice76;
      state.slice76 = state.slice74 ^ state.slice76;
      state.slice76 = state.slice76 & ~state.slice59;
      state.slice76 = state.slice72 ^ state.slice76;
      // slice78 collects this chain and is not assigned again in this method. slice76 becomes
      // slice78 OR slice79 and keeps that value until the slice83 block folds it into slice166.
      state.slice78 = state.slice76 ^ state.slice78;
      state.slice76 = state.slice78 | state.slice79;
      // Here the operand order is reversed: slice80 keeps its entry bits only where slice48 is
      // zero, instead of slice48 being masked by slice80 as in the steps above.
      state.slice80 = state.slice80 & ~state.slice48;
      state.slice80 = state.slice61 ^ state.slice80;
      state.slice62 = state.slice80 ^ state.slice62;
      state.slice58 = state.slice62 ^ state.slice58;
      state.slice81 = state.slice58 ^ state.slice81;
      // This chain reads slice42 as masked near the top and slice83 as it was on entry. slice83 is
      // rebuilt from slice151 later, and the large block gated by slice83 reads only the rebuilt
      // value.
      state.slice82 = state.slice82 & ~state.slice42;
      state.slice82 = state.slice83 & ~state.slice82;
      state.slice82 = state.slice84 ^ state.slice82;
      state.slice85 = state.slice82 ^ state.slice85;
      // slice86 collects this chain and becomes the gate for the long run below, where slice89 and
      // slice105 act as extra masks. Both are read here with their entry values; slice89 is later
      // rebuilt from slice150 and slice105 from slice172.
      state.slice86 = state.slice85 ^ state.slice86;
      state.slice85 = state.slice86 & ~state.slice87;
      state.slice85 = state.slice88 ^ state.slice85;
      // slice82 takes slice85 AND NOT slice89, and slice85 is then widened with slice89 OR.
      // Reading the widened value would give the same slice82, because the OR only adds bits that
      // the AND NOT removes: with slice85=0110 and slice89=1100, both orders give 0010.
      state.slice82 = state.slice85 & ~state.slice89;
      state.slice85 = state.slice89 | state.slice85;
      state.slice84 = state.slice90 ^ state.slice86;
      state.slice58 = state.slice84 & ~state.slice89;
      state.slice91 = state.slice84 ^ state.slice91;
      state.slice62 = state.slice92 ^ state.slice86;
      state.slice62 = state.slice62 & ~state.slice89;
      state.slice80 = state.slice86 & state.slice2;
      state.slice80 = state.slice88 ^ state.slice80;
      state.slice93 = state.slice93 | state.slice86;
      state.slice93 = state.slice94 ^ state.slice93;
      state.slice95 = state.slice86 | state.slice95;
      state.slice95 = state.slice96 ^ state.slice95;
      state.slice95 = state.slice97 | state.slice95;
      state.slice96 = state.slice98 ^ state.slice86;
      state.slice99 = state.slice96 ^ state.slice99;
      state.slice96 = state.slice86 & ~state.slice2;
      state.slice96 = state.slice90 ^ state.slice96;
      state.slice100 = state.slice100 | state.slice86;
      state.slice100 = state.slice101 ^ state.slice100;
      state.slice94 = state.slice102 | state.slice86;
      state.slice94 = state.slice97 | state.slice94;
      state.slice61 = state.slice86 & state.slice88;
      state.slice72 = state.slice61 & ~state.slice89;
      // slice86 AND slice103, then XOR with slice103, leaves slice103 AND NOT slice86. With
      // slice103=1010 and slice86=0110, the AND is 0010, and 1010 XOR 0010 is 1000, equal to 1010
      // AND 1001.
      state.slice74 = state.slice86 & state.slice103;
      state.slice74 = state.slice103 ^ state.slice74;
      state.slice58 = state.slice74 ^ state.slice58;
      state.slice74 = state.slice86 & ~state.slice104;
      state.slice74 = state.slice88 ^ state.slice74;
      state.slice82 = state.slice74 ^ state.slice82;
      state.slice82 = state.slice105 | state.slice82;
      state.slice106 = state.slice86 & state.slice106;
      state.slice106 = state.slice107 ^ state.slice106;
      state.slice74 = state.slice108 & ~state.slice86;
      state.slice74 = state.slice109 ^ state.slice74;
      state.slice74 = state.slice74 & ~state.slice97;
      state.slice74 = state.slice110 ^ state.slice74;
      state.slice74 = state.slice111 & ~state.slice74;
      state.slice74 = state.slice99 ^ state.slice74;
      // slice112 collects this chain and is not reassigned afterward. It later masks the slice76,
      // slice111, slice19, slice172, slice74, slice13 and slice119 terms in the slice83 and
      // slice180 blocks.
      state.slice112 = state.slice74 ^ state.slice112;
      state.slice74 = state.slice86 & state.slice103;
      state.slice74 = state.slice74 & ~state.slice89;
      state.slice99 = state.slice86 & ~state.slice103;
      state.slice99 = state.slice88 ^ state.slice99;
      state.slice99 = state.slice99 & ~state.slice89;
      state.slice99 = state.slice96 ^ state.slice99;
      state.slice99 = state.slice99 & ~state.slice105;
      state.slice99 = state.slice80 ^ state.slice99;
      state.slice99 = state.slice113 | state.slice99;
      state.slice80 = state.slice86 & state.slice107;
      state.slice94 = state.slice80 ^ state.slice94;
      state.slice94 = state.slice111 & state.slice94;
      state.slice80 = state.slice86 & ~state.slice2;
      state.slice80 = state.slice114 ^ state.slice80;
      // slice96 was last read by the slice99 chain above, so it can take a new term. The next line
      // that reads it combines it with slice84, and that result passes into slice72.
      state.slice96 = state.slice89 | state.slice80;
      state.slice74 = state.slice80 ^ state.slice74;
      state.slice115 = state.slice115 | state.slice86;
      state.slice115 = state.slice116 ^ state.slice115;
      state.slice115 = state.slice115 & ~state.slice97;
      state.slice115 = state.slice93 ^ state.slice115;
      state.slice93 = state.slice86 & state.slice2;
      state.slice93 = state.slice114 ^ state.slice93;
      state.slice62 = state.slice93 ^ state.slice62;
      state.slice62 = state.slice105 | state.slice62;
      state.slice62 = state.slice58 ^ state.slice62;
      state.slice62 = state.slice62 | state.slice113;
      state.slice58 = state.slice86 & state.slice90;
      state.slice58 = state.slice114 ^ state.slice58;
      state.slice117 = state.slice86 & state.slice117;
      state.slice117 = state.slice118 ^ state.slice117;
      state.slice95 = state.slice117 ^ state.slice95;
      state.slice117 = state.slice86 & ~state.slice114;
      state.slice117 = state.slice90 ^ state.slice117;
      state.slice119 = state.slice117 ^ state.slice119;
      state.slice72 = state.slice117 ^ state.slice72;
      state.slice72 = state.slice72 & ~state.slice105;
      state.slice98 = state.slice98 | state.slice86;
      state.slice98 = state.slice118 ^ state.slice98;
      state.slice98 = state.slice97 | state.slice98;
      state.slice98 = state.slice100 ^ state.slice98;
      state.slice98 = state.slice111 & state.slice98;
      state.slice98 = state.slice95 ^ state.slice98;
      state.slice120 = state.slice98 ^ state.slice120;
      state.slice98 = state.slice86 & state.slice103;
      state.slice98 = state.slice104 ^ state.slice98;
      // slice104 reads slice98 before slice98 is widened with slice89 OR below. If this line ran
      // after the widening, slice89 AND NOT (slice89 OR anything) would be zero in every lane.
      state.slice104 = state.slice89 & ~state.slice98;
      state.slice104 = state.slice117 ^ state.slice104;
      state.slice104 = state.slice104 & ~state.slice105;
      state.slice104 = state.slice74 ^ state.slice104;
      state.slice104 = state.slice113 | state.slice104;
      state.slice98 = state.slice89 | state.slice98;
      state.slice98 = state.slice61 ^ state.slice98;
      state.slice98 = state.slice105 | state.slice98;
      state.slice98 = state.slice119 ^ state.slice98;
      state.slice98 = state.slice98 & ~state.slice113;
      state.slice119 = state.slice86 & ~state.slice87;
      state.slice119 = state.slice89 | state.slice119;
      state.slice119 = state.slice58 ^ state.slice119;
      state.slice82 = state.slice119 ^ state.slice82;
      state.slice99 = state.slice82 ^ state.slice99;
      // slice121 collects this chain. The following lines combine it with slice79, gate the
      // results by slice6 and mask them with slice41 to form slice82.
      state.slice121 = state.slice99 ^ state.slice121;
      state.slice99 = state.slice121 ^ state.slice79;
      state.slice82 = state.slice99 & ~state.slice6;
      // slice119 and slice61 receive the same value, slice79 AND NOT slice121, and then go
      // separate ways. slice119 is later XORed into the slice74 term of the slice180 block, while
      // slice61 is XORed with slice180 there.
      state.slice119 = state.slice79 & ~state.slice121;
      state.slice58 = state.slice119 & state.slice6;
      state.slice61 = state.slice79 & ~state.slice121;
      // slice79 AND slice121, then XOR with slice121, leaves slice121 AND NOT slice79. With
      // slice121=1100 and slice79=0110, the AND is 0100, and 1100 XOR 0100 is 1000, the same as
      // 1100 AND 1001.
      state.slice74 = state.slice79 & state.slice121;
      state.slice74 = state.slice121 ^ state.slice74;
      state.slice82 = state.slice74 ^ state.slice82;
      state.slice82 = state.slice41 & ~state.slice82;
      state.slice108 = state.slice86 & ~state.slice108;
      state.slice108 = state.slice107 ^ state.slice108;
      state.slice108 = state.slice97 | state.slice108;
      state.slice108 = state.slice106 ^ state.slice108;
      state.slice108 = state.slice111 & ~state.slice108;
      state.slice108 = state.slice115 ^ state.slice108;
      // slice122 collects this chain. The lines below reopen the terms built before slice27, such
      // as slice3, slice14, slice16, slice17, slice19, slice21, slice22 and slice25. They gate
      // each term by slice122, mask it with slice71 and then slice41, and fold the results into
      // slice123, slice125 and slice59.
      state.slice122 = state.slice108 ^ state.slice122;
      state.slice3 = state.slice3 & state.slice122;
      state.slice3 = state.slice10 ^ state.slice3;
      state.slice3 = state.slice71 & ~state.slice3;
      state.slice16 = state.slice122 | state.slice16;
      state.slice16 = state.slice10 ^ state.slice16;
      state.slice24 = state.slice16 ^ state.slice24;
      state.slice14 = state.slice14 & ~state.slice122;
      state.slice14 = state.slice20 ^ state.slice14;
      state.slice14 = state.slice71 & state.slice14;
      state.slice16 = state.slice17 & state.slice122;
      state.slice16 = state.slice12 ^ state.slice16;
      state.slice3 = state.slice16 ^ state.slice3;
      state.slice3 = state.slice41 & ~state.slice3;
      state.slice3 = state.slice24 ^ state.slice3;
      state.slice123 = state.slice3 ^ state.slice123;
      // slice3 is free again once slice123 has taken it. It is reused as slice6 XOR (slice122 AND
      // slice20), with slice20 still holding its first-group value.
      state.slice3 = state.slice122 & state.slice20;
      state.slice3 = state.slice6 ^ state.slice3;
      state.slice26 = state.slice122 & ~state.slice26;
      state.slice26 = state.slice124 ^ state.slice26;
      state.slice26 = state.slice71 & ~state.slice26;
      state.slice22 = state.slice22 & state.slice122;
      state.slice22 = state.slice19 ^ state.slice22;
      state.slice22 = state.slice71 & ~state.slice22;
      state.slice22 = state.slice3 ^ state.slice22;
      state.slice3 = state.slice21 & state.slice122;
      state.slice3 = state.slice23 ^ state.slice3;
      state.slice3 = state.slice71 & state.slice3;
      state.slice23 = state.slice122 | state.slice6;
      state.slice23 = state.slice13 ^ state.slice23;
      state.slice19 = state.slice122 & ~state.slice13;
      state.slice19 = state.slice9 ^ state.slice19;
      state.slice19 = state.slice71 & state.slice19;
      state.slice19 = state.slice23 ^ state.slice19;
      state.slice25 = state.slice25 & ~state.slice122;
      state.slice25 = state.slice20 ^ state.slice25;
      state.slice17 = state.slice122 & ~state.slice17;
      state.slice17 = state.slice6 ^ state.slice17;
      state.slice26 = state.slice17 ^ state.slice26;
      state.slice26 = state.slice41 & ~state.slice26;
      state.slice26 = state.slice19 ^ state.slice26;
      // slice26 is finished by XOR with slice111 as slice111 stands at this point, before slice111
      // is reassigned in the slice83 block. slice26 then forms one side of the pair combined with
      // slice137 and slice166.
      state.slice26 = state.slice26 ^ state.slice111;
      state.slice15 = state.slice122 & ~state.slice15;
      state.slice15 = state.slice13 ^ state.slice15;
      state.slice14 = state.slice15 ^ state.slice14;
      state.slice7 = state.slice7 & state.slice122;
      state.slice7 = state.slice11 ^ state.slice7;
      state.slice3 = state.slice7 ^ state.slice3;
      state.slice3 = state.slice41 & ~state.slice3;
      state.slice3 = state.slice22 ^ state.slice3;
      state.slice125 = state.slice3 ^ state.slice125;
      state.slice21 = state.slice21 & state.slice122;
      state.slice21 = state.slice18 ^ state.slice21;
      state.slice21 = state.slice71 & ~state.slice21;
      state.slice21 = state.slice25 ^ state.slice21;
      state.slice21 = state.slice41 & state.slice21;
      state.slice21 = state.slice14 ^ state.slice21;
      // slice59 is rebuilt here. The earlier masks in the slice48 chain used its entry value,
      // while every later read, from the slice163 step onward, sees this one.
      state.slice59 = state.slice21 ^ state.slice59;
      state.slice101 = state.slice86 & ~state.slice101;
      state.slice101 = state.slice102 ^ state.slice101;
      state.slice101 = state.slice101 & ~state.slice97;
      state.slice102 = state.slice86 & ~state.slice103;
      state.slice102 = state.slice114 ^ state.slice102;
      state.slice102 = state.slice102 & state.slice89;
      state.slice102 = state.slice84 ^ state.slice102;
      state.slice84 = state.slice86 & ~state.slice2;
      state.slice84 = state.slice92 ^ state.slice84;
      state.slice96 = state.slice84 ^ state.slice96;
      state.slice72 = state.slice96 ^ state.slice72;
      state.slice98 = state.slice72 ^ state.slice98;
      // slice43 takes its new value here. The slice157, slice150, slice161 and slice163 steps in
      // the slice83 block read this value rather than the entry value used when slice42 was
      // masked.
      state.slice43 = state.slice98 ^ state.slice43;
      state.slice92 = state.slice86 & state.slice92;
      state.slice92 = state.slice103 ^ state.slice92;
      state.slice92 = state.slice89 | state.slice92;
      state.slice92 = state.slice80 ^ state.slice92;
      state.slice92 = state.slice92 & ~state.slice105;
      state.slice92 = state.slice102 ^ state.slice92;
      state.slice104 = state.slice92 ^ state.slice104;
      state.slice126 = state.slice104 ^ state.slice126;
      state.slice104 = state.slice126 | state.slice127;
      state.slice92 = state.slice128 & ~state.slice126;
      state.slice87 = state.slice86 & ~state.slice87;
      state.slice87 = state.slice129 ^ state.slice87;
      state.slice85 = state.slice87 ^ state.slice85;
      state.slice85 = state.slice105 | state.slice85;
      state.slice85 = state.slice91 ^ state.slice85;
      state.slice62 = state.slice85 ^ state.slice62;
      // slice130 collects this chain. The lines below build, from slice130, slice66, slice35,
      // slice4 and slice5, terms that are used first by the slice131 chain and then by the
      // slice153 chain. slice85, slice87, slice11 and slice23 each start as slice130 AND slice66
      // and then diverge through different XORs.
      state.slice130 = state.slice62 ^ state.slice130;
      state.slice62 = state.slice130 & ~state.slice66;
      state.slice85 = state.slice130 & state.slice66;
      state.slice85 = state.slice35 ^ state.slice85;
      state.slice91 = state.slice130 & state.slice65;
      state.slice87 = state.slice130 & state.slice66;
      state.slice87 = state.slice51 ^ state.slice87;
      state.slice129 = state.slice4 & ~state.slice130;
      state.slice102 = state.slice130 & ~state.slice5;
      state.slice80 = state.slice130 & state.slice60;
      state.slice80 = state.slice65 ^ state.slice80;
      state.slice98 = state.slice130 & ~state.slice66;
      state.slice98 = state.slice65 ^ state.slice98;
      state.slice72 = state.slice130 & ~state.slice35;
      state.slice72 = state.slice51 ^ state.slice72;
      state.slice96 = state.slice64 ^ state.slice130;
      state.slice84 = state.slice130 | state.slice4;
      // slice114 becomes (slice130 OR slice4) AND NOT slice4, which is slice130 AND NOT slice4.
      // With slice130=1100 and slice4=1010, the OR is 1110, and AND 0101 gives 0100, equal to 1100
      // AND 0101.
      state.slice114 = state.slice84 & ~state.slice4;
      state.slice21 = state.slice5 | state.slice84;
      state.slice14 = state.slice84 & ~state.slice5;
      state.slice25 = state.slice130 & state.slice4;
      // slice18 is slice4 AND NOT (slice130 AND slice4), which keeps the slice4 bits where
      // slice130 is clear. With slice4=1010 and slice130=1100, slice25 is 1000 and slice18 is
      // 0010.
      state.slice18 = state.slice4 & ~state.slice25;
      state.slice3 = state.slice18 & ~state.slice5;
      state.slice22 = state.slice5 | state.slice18;
      state.slice7 = state.slice51 ^ state.slice130;
      state.slice11 = state.slice130 & state.slice66;
      state.slice15 = state.slice130 ^ state.slice4;
      state.slice13 = state.slice130 & ~state.slice65;
      state.slice13 = state.slice66 ^ state.slice13;
      state.slice64 = state.slice130 & ~state.slice64;
      state.slice64 = state.slice35 ^ state.slice64;
      state.slice19 = state.slice130 & state.slice60;
      state.slice19 = state.slice66 ^ state.slice19;
      state.slice17 = state.slice130 & ~state.slice4;
      state.slice17 = state.slice17 & ~state.slice5;
      state.slice20 = state.slice130 & state.slice63;
      state.slice20 = state.slice65 ^ state.slice20;
      state.slice23 = state.slice130 & state.slice66;
      state.slice23 = state.slice65 ^ state.slice23;
      // slice65 is overwritten only after the slice91, slice80, slice98, slice13, slice20 and
      // slice23 steps above have read its old value, slice66 AND slice35. Moving this line up
      // would feed them the new term instead.
      state.slice65 = state.slice86 & ~state.slice103;
      state.slice65 = state.slice110 ^ state.slice65;
      state.slice101 = state.slice65 ^ state.slice101;
      state.slice94 = state.slice101 ^ state.slice94;
      // slice131 collects this chain. The lines below gate the slice130 terms by slice131 and mask
      // them with slice132 and slice133, which are only read in this method. The results are
      // folded into slice134, slice135, slice136 and slice137.
      state.slice131 = state.slice94 ^ state.slice131;
      state.slice94 = state.slice131 & ~state.slice66;
      state.slice94 = state.slice85 ^ state.slice94;
      state.slice19 = state.slice19 & ~state.slice131;
      state.slice19 = state.slice7 ^ state.slice19;
      state.slice7 = state.slice91 & ~state.slice131;
      state.slice7 = state.slice35 ^ state.slice7;
      state.slice7 = state.slice7 & ~state.slice132;
      state.slice20 = state.slice20 & ~state.slice131;
      state.slice20 = state.slice11 ^ state.slice20;
      state.slice51 = state.slice51 | state.slice131;
      state.slice51 = state.slice87 ^ state.slice51;
      state.slice51 = state.slice51 & ~state.slice132;
      state.slice87 = state.slice23 & ~state.slice131;
      state.slice87 = state.slice60 ^ state.slice87;
      state.slice87 = state.slice87 & ~state.slice132;
      state.slice60 = state.slice63 & ~state.slice131;
      state.slice60 = state.slice23 ^ state.slice60;
      state.slice60 = state.slice60 & ~state.slice132;
      state.slice60 = state.slice20 ^ state.slice60;
      state.slice60 = state.slice133 & ~state.slice60;
      state.slice20 = state.slice131 & ~state.slice66;
      state.slice20 = state.slice63 ^ state.slice20;
      state.slice63 = state.slice80 & ~state.slice131;
      state.slice63 = state.slice64 ^ state.slice63;
      state.slice87 = state.slice63 ^ state.slice87;
      state.slice87 = state.slice133 & ~state.slice87;
      state.slice63 = state.slice81 & ~state.slice131;
      state.slice64 = state.slice131 | state.slice96;
      state.slice64 = state.slice64 & ~state.slice132;
      state.slice72 = state.slice72 | state.slice131;
      state.slice72 = state.slice98 ^ state.slice72;
      state.slice72 = state.slice132 | state.slice72;
      state.slice72 = state.slice94 ^ state.slice72;
      state.slice60 = state.slice72 ^ state.slice60;
      state.slice134 = state.slice60 ^ state.slice134;
      state.slice60 = state.slice131 & state.slice62;
      state.slice60 = state.slice60 & ~state.slice132;
      state.slice60 = state.slice20 ^ state.slice60;
      state.slice60 = state.slice133 & ~state.slice60;
      state.slice20 = state.slice13 & ~state.slice131;
      state.slice20 = state.slice85 ^ state.slice20;
      state.slice64 = state.slice20 ^ state.slice64;
      state.slice87 = state.slice64 ^ state.slice87;
      state.slice135 = state.slice87 ^ state.slice135;
      state.slice91 = state.slice131 & ~state.slice91;
      state.slice91 = state.slice13 ^ state.slice91;
      state.slice7 = state.slice91 ^ state.slice7;
      state.slice96 = state.slice131 & ~state.slice96;
      state.slice96 = state.slice85 ^ state.slice96;
      state.slice51 = state.slice96 ^ state.slice51;
      state.slice51 = state.slice133 & ~state.slice51;
      state.slice51 = state.slice7 ^ state.slice51;
      state.slice136 = state.slice51 ^ state.slice136;
      state.slice62 = state.slice131 & state.slice62;
      state.slice62 = state.slice80 ^ state.slice62;
      state.slice62 = state.slice132 | state.slice62;
      state.slice62 = state.slice19 ^ state.slice62;
      state.slice60 = state.slice62 ^ state.slice60;
      state.slice137 = state.slice60 ^ state.slice137;
      // These lines derive from slice26 and slice137 the terms the slice166 block needs. slice80
      // ends equal to slice60, because (slice26 AND NOT slice137) OR slice137 is slice26 OR
      // slice137. slice7 ends equal to slice96, because slice137 AND NOT slice51 is slice137 AND
      // slice26. With slice26=1100 and slice137=1010: slice19=0100, slice80=1110, slice51=0010 and
      // slice7=1000.
      state.slice60 = state.slice26 | state.slice137;
      state.slice62 = state.slice26 ^ state.slice137;
      state.slice19 = state.slice26 & ~state.slice137;
      state.slice80 = state.slice19 | state.slice137;
      state.slice51 = state.slice137 & ~state.slice26;
      state.slice7 = state.slice137 & ~state.slice51;
      state.slice96 = state.slice137 & state.slice26;
      // A new chain begins from slice42, as masked near the top, and slice138, with slice97,
      // slice143, slice111, slice145 and slice147 as masks. slice143, slice111 and slice145 are
      // read here with the values they hold before their later reassignment in this method.
      state.slice138 = state.slice42 ^ state.slice138;
      state.slice139 = state.slice138 ^ state.slice139;
      state.slice139 = state.slice83 & ~state.slice139;
      state.slice139 = state.slice140 ^ state.slice139;
      state.slice141 = state.slice139 ^ state.slice141;
      state.slice142 = state.slice141 ^ state.slice142;
      state.slice141 = state.slice142 & ~state.slice97;
      // slice139 and slice141 both take slice141 AND NOT slice143. The first of these two lines
      // writes slice139 and leaves slice141 for the second to read, so the copies start equal and
      // are then combined with different fields.
      state.slice139 = state.slice141 & ~state.slice143;
      state.slice141 = state.slice141 & ~state.slice143;
      // slice143 OR slice140, then XOR with slice140, leaves slice143 AND NOT slice140. With
      // slice140=1100 and slice143=1010, the OR is 1110 and the XOR gives 0010.
      state.slice140 = state.slice97 | state.slice142;
      state.slice138 = state.slice143 | state.slice140;
      state.slice138 = state.slice140 ^ state.slice138;
      state.slice144 = state.slice138 ^ state.slice144;
      state.slice144 = state.slice145 | state.slice144;
      state.slice138 = state.slice140 & ~state.slice97;
      state.slice138 = state.slice143 | state.slice138;
      state.slice141 = state.slice140 ^ state.slice141;
      state.slice141 = state.slice111 & ~state.slice141;
      state.slice141 = state.slice97 ^ state.slice141;
      state.slice146 = state.slice141 ^ state.slice146;
      state.slice146 = state.slice147 | state.slice146;
      state.slice141 = state.slice97 & ~state.slice142;
      state.slice148 = state.slice141 ^ state.slice148;
      state.slice148 = state.slice111 & state.slice148;
      state.slice144 = state.slice148 ^ state.slice144;
      state.slice144 = state.slice144 & ~state.slice147;
      state.slice148 = state.slice141 & ~state.slice143;
      state.slice148 = state.slice148 & ~state.slice111;
      state.slice148 = state.slice145 | state.slice148;
      state.slice141 = state.slice141 & ~state.slice143;
      state.slice141 = state.slice140 ^ state.slice141;
      state.slice149 = state.slice141 ^ state.slice149;
      state.slice149 = state.slice145 | state.slice149;
      state.slice141 = state.slice142 ^ state.slice97;
      state.slice42 = state.slice143 | state.slice141;
      state.slice42 = state.slice140 ^ state.slice42;
      state.slice85 = state.slice111 & ~state.slice42;
      state.slice139 = state.slice141 ^ state.slice139;
      state.slice139 = state.slice111 | state.slice139;
      state.slice91 = state.slice142 & state.slice97;
      state.slice150 = state.slice91 ^ state.slice150;
      state.slice150 = state.slice145 | state.slice150;
      state.slice13 = state.slice91 & ~state.slice143;
      state.slice13 = state.slice140 ^ state.slice13;
      state.slice13 = state.slice145 | state.slice13;
      state.slice87 = state.slice143 | state.slice91;
      state.slice87 = state.slice91 ^ state.slice87;
      state.slice151 = state.slice87 ^ state.slice151;
      state.slice151 = state.slice145 | state.slice151;
      state.slice87 = state.slice91 & state.slice111;
      state.slice64 = state.slice143 | state.slice91;
      state.slice64 = state.slice141 ^ state.slice64;
      state.slice87 = state.slice64 ^ state.slice87;
      state.slice148 = state.slice87 ^ state.slice148;
      // slice91 still holds slice142 AND slice97 here, so slice87 becomes slice97 AND NOT
      // slice142.
      state.slice87 = state.slice97 & ~state.slice91;
      state.slice64 = state.slice143 | state.slice87;
      state.slice64 = state.slice111 & ~state.slice64;
      state.slice20 = state.slice143 | state.slice87;
      state.slice20 = state.slice140 ^ state.slice20;
      state.slice64 = state.slice20 ^ state.slice64;
      state.slice13 = state.slice64 ^ state.slice13;
      state.slice13 = state.slice13 & ~state.slice147;
      state.slice138 = state.slice87 ^ state.slice138;
      state.slice152 = state.slice138 ^ state.slice152;
      state.slice150 = state.slice152 ^ state.slice150;
      state.slice146 = state.slice150 ^ state.slice146;
      // slice153 collects this chain. The lines below gate by slice153 the terms left by the
      // slice130 block (slice84, slice25, slice15, slice18, slice114, slice129, slice3, slice14,
      // slice17, slice21, slice22). They mask the results with slice5, slice66 and slice8 and fold
      // them into slice38, slice56 and slice89.
      state.slice153 = state.slice146 ^ state.slice153;
      state.slice146 = state.slice114 ^ state.slice153;
      state.slice150 = state.slice5 | state.slice146;
      // slice146 AND slice5, XORed with slice146, leaves slice146 AND NOT slice5; with
      // slice146=1100 and slice5=1010 that is 1000 XOR 1100 = 0100. slice152 then keeps the
      // slice66 bits outside that result.
      state.slice152 = state.slice146 & state.slice5;
      state.slice152 = state.slice146 ^ state.slice152;
      state.slice152 = state.slice66 & ~state.slice152;
      state.slice146 = state.slice153 & ~state.slice25;
      state.slice146 = state.slice84 ^ state.slice146;
      state.slice102 = state.slice146 ^ state.slice102;
      state.slice102 = state.slice66 & ~state.slice102;
      state.slice87 = state.slice153 & state.slice15;
      state.slice87 = state.slice84 ^ state.slice87;
      state.slice87 = state.slice5 | state.slice87;
      state.slice64 = state.slice153 & ~state.slice84;
      state.slice64 = state.slice129 ^ state.slice64;
      state.slice150 = state.slice64 ^ state.slice150;
      state.slice150 = state.slice66 & ~state.slice150;
      state.slice64 = state.slice153 & state.slice130;
      state.slice87 = state.slice64 ^ state.slice87;
      state.slice150 = state.slice87 ^ state.slice150;
      state.slice150 = state.slice8 & state.slice150;
      state.slice87 = state.slice153 & ~state.slice25;
      state.slice87 = state.slice129 ^ state.slice87;
      state.slice17 = state.slice87 ^ state.slice17;
      state.slice102 = state.slice17 ^ state.slice102;
      state.slice102 = state.slice8 & state.slice102;
      state.slice17 = state.slice153 & state.slice130;
      state.slice17 = state.slice4 ^ state.slice17;
      state.slice3 = state.slice17 ^ state.slice3;
      state.slice3 = state.slice66 & state.slice3;
      state.slice17 = state.slice153 & ~state.slice84;
      state.slice17 = state.slice114 ^ state.slice17;
      state.slice3 = state.slice17 ^ state.slice3;
      state.slice3 = state.slice8 & ~state.slice3;
      state.slice15 = state.slice153 & ~state.slice15;
      state.slice15 = state.slice25 ^ state.slice15;
      state.slice14 = state.slice15 ^ state.slice14;
      state.slice15 = state.slice153 & state.slice84;
      state.slice15 = state.slice18 ^ state.slice15;
      state.slice22 = state.slice15 ^ state.slice22;
      state.slice22 = state.slice66 & state.slice22;
      // slice0 and slice1 still hold values from the opening lines: slice0 as slice5 OR slice4,
      // and slice1 as slice66 AND NOT (slice4 AND slice5). This is where that early work reaches
      // slice3.
      state.slice0 = state.slice15 ^ state.slice0;
      state.slice1 = state.slice0 ^ state.slice1;
      state.slice3 = state.slice1 ^ state.slice3;
      state.slice3 = state.slice3 ^ state.slice143;
      state.slice1 = state.slice153 & state.slice130;
      state.slice1 = state.slice130 ^ state.slice1;
      state.slice1 = state.slice1 & state.slice5;
      state.slice1 = state.slice66 & ~state.slice1;
      state.slice1 = state.slice14 ^ state.slice1;
      state.slice14 = state.slice153 & ~state.slice84;
      state.slice14 = state.slice84 ^ state.slice14;
      state.slice21 = state.slice14 ^ state.slice21;
      state.slice21 = state.slice66 & state.slice21;
      state.slice21 = state.slice8 & ~state.slice21;
      state.slice21 = state.slice1 ^ state.slice21;
      // slice38 collects this chain. slice21, slice1 and slice14 all take slice38 AND NOT slice135
      // and are each combined differently later. slice84 becomes (slice135 OR slice38) XOR
      // slice38, which is slice135 AND NOT slice38: with slice135=1010 and slice38=1100, the steps
      // give 1110 and then 0010.
      state.slice38 = state.slice21 ^ state.slice38;
      state.slice21 = state.slice38 & ~state.slice135;
      state.slice1 = state.slice38 & ~state.slice135;
      state.slice14 = state.slice38 & ~state.slice135;
      state.slice84 = state.slice135 | state.slice38;
      state.slice84 = state.slice38 ^ state.slice84;
      state.slice0 = state.slice135 | state.slice38;
      state.slice15 = state.slice153 & ~state.slice130;
      state.slice15 = state.slice114 ^ state.slice15;
      state.slice114 = state.slice15 ^ state.slice5;
      state.slice22 = state.slice114 ^ state.slice22;
      state.slice102 = state.slice22 ^ state.slice102;
      // slice56 collects this chain, and the lines below form its combinations with slice136 for
      // the final block. slice25 is slice136 AND NOT (slice136 AND NOT slice56), which is slice136
      // AND slice56. slice87 equals slice102, slice136 OR slice56, because slice17 adds only bits
      // outside slice136.
      state.slice56 = state.slice102 ^ state.slice56;
      state.slice102 = state.slice136 | state.slice56;
      state.slice22 = state.slice56 & state.slice136;
      state.slice114 = state.slice56 ^ state.slice136;
      state.slice18 = state.slice136 & ~state.slice56;
      state.slice25 = state.slice136 & ~state.slice18;
      state.slice17 = state.slice56 & ~state.slice136;
      state.slice87 = state.slice136 | state.slice17;
      state.slice15 = state.slice5 | state.slice15;
      state.slice15 = state.slice146 ^ state.slice15;
      state.slice152 = state.slice15 ^ state.slice152;
      state.slice150 = state.slice152 ^ state.slice150;
      state.slice89 = state.slice150 ^ state.slice89;
      state.slice138 = state.slice111 | state.slice138;
      state.slice138 = state.slice42 ^ state.slice138;
      state.slice138 = state.slice138 & ~state.slice145;
      state.slice91 = state.slice111 | state.slice91;
      state.slice151 = state.slice91 ^ state.slice151;
      state.slice151 = state.slice147 | state.slice151;
      state.slice151 = state.slice148 ^ state.slice151;
      // slice83 collects this chain and gates the long block below, where it is combined with
      // slice79, slice154, slice155 and slice78. None of those four is assigned in this method
      // after this point.
      state.slice83 = state.slice151 ^ state.slice83;
      state.slice151 = state.slice83 & ~state.slice79;
      state.slice148 = state.slice151 & ~state.slice154;
      state.slice148 = state.slice83 ^ state.slice148;
      state.slice91 = state.slice78 | state.slice148;
      state.slice91 = state.slice83 ^ state.slice91;
      state.slice91 = state.slice155 | state.slice91;
      // slice111 and slice42 both take slice151 AND NOT slice78. slice42 is then XORed into the
      // slice94 chain and slice111 into the slice19 chain, so the shared start does not keep them
      // equal.
      state.slice111 = state.slice151 & ~state.slice78;
      state.slice42 = state.slice151 & ~state.slice78;
      state.slice156 = state.slice83 & ~state.slice156;
      state.slice156 = state.slice157 ^ state.slice156;
      state.slice157 = state.slice43 & state.slice156;
      state.slice150 = state.slice83 | state.slice158;
      state.slice150 = state.slice150 & ~state.slice43;
      state.slice150 = state.slice156 ^ state.slice150;
      state.slice156 = state.slice79 & ~state.slice83;
      state.slice152 = state.slice156 & ~state.slice154;
      state.slice15 = state.slice152 & ~state.slice78;
      state.slice152 = state.slice78 | state.slice152;
      state.slice159 = state.slice83 | state.slice159;
      state.slice159 = state.slice160 ^ state.slice159;
      state.slice157 = state.slice159 ^ state.slice157;
      state.slice159 = state.slice79 | state.slice83;
      state.slice146 = state.slice154 | state.slice159;
      // slice78 OR slice159, XORed with slice159, leaves slice78 AND NOT slice159. slice64,
      // slice20 and slice94 below each start as slice159 AND NOT slice154 before they take
      // different XORs.
      state.slice129 = state.slice78 | state.slice159;
      state.slice129 = state.slice159 ^ state.slice129;
      state.slice64 = state.slice159 & ~state.slice154;
      state.slice64 = state.slice79 ^ state.slice64;
      state.slice42 = state.slice64 ^ state.slice42;
      state.slice42 = state.slice155 | state.slice42;
      state.slice64 = state.slice159 & ~state.slice154;
      state.slice20 = state.slice159 & ~state.slice154;
      state.slice140 = state.slice159 & ~state.slice83;
      state.slice72 = state.slice154 | state.slice140;
      state.slice72 = state.slice151 ^ state.slice72;
      state.slice94 = state.slice159 & ~state.slice154;
      state.slice94 = state.slice78 | state.slice94;
      state.slice161 = state.slice83 & state.slice161;
      state.slice161 = state.slice43 & ~state.slice161;
      state.slice98 = state.slice79 & state.slice83;
      state.slice23 = state.slice98 & ~state.slice154;
      state.slice23 = state.slice83 ^ state.slice23;
      state.slice11 = state.slice78 | state.slice23;
      state.slice23 = state.slice23 & state.slice78;
      state.slice23 = state.slice83 ^ state.slice23;
      state.slice23 = state.slice155 | state.slice23;
      state.slice101 = state.slice83 & ~state.slice98;
      state.slice65 = state.slice154 | state.slice101;
      state.slice65 = state.slice159 ^ state.slice65;
      state.slice152 = state.slice65 ^ state.slice152;
      state.slice91 = state.slice152 ^ state.slice91;
      state.slice20 = state.slice101 ^ state.slice20;
      state.slice76 = state.slice20 ^ state.slice76;
      state.slice76 = state.slice76 & ~state.slice155;
      state.slice76 = state.slice129 ^ state.slice76;
      state.slice76 = state.slice112 & ~state.slice76;
      state.slice15 = state.slice98 ^ state.slice15;
      state.slice129 = state.slice98 & ~state.slice154;
      state.slice129 = state.slice156 ^ state.slice129;
      state.slice156 = state.slice154 | state.slice83;
      state.slice156 = state.slice159 ^ state.slice156;
      state.slice156 = state.slice78 & ~state.slice156;
      state.slice156 = state.slice83 ^ state.slice156;
      state.slice156 = state.slice156 & ~state.slice155;
      state.slice162 = state.slice162 & ~state.slice83;
      state.slice163 = state.slice83 & state.slice163;
      state.slice163 = state.slice164 ^ state.slice163;
      state.slice163 = state.slice43 & state.slice163;
      state.slice163 = state.slice165 ^ state.slice163;
      state.slice163 = state.slice78 | state.slice163;
      state.slice163 = state.slice157 ^ state.slice163;
      // slice48 is rebuilt here from slice163. Every later line that reads slice48, including all
      // of the final block, sees this value, while the slice48 chain near the top used the earlier
      // one.
      state.slice48 = state.slice163 ^ state.slice48;
      state.slice163 = state.slice48 & ~state.slice25;
      state.slice163 = state.slice56 ^ state.slice163;
      state.slice163 = state.slice59 | state.slice163;
      state.slice157 = state.slice48 & ~state.slice17;
      state.slice165 = state.slice79 ^ state.slice83;
      state.slice164 = state.slice165 & ~state.slice154;
      state.slice164 = state.slice98 ^ state.slice164;
      state.slice11 = state.slice164 ^ state.slice11;
      state.slice23 = state.slice11 ^ state.slice23;
      state.slice146 = state.slice165 ^ state.slice146;
      state.slice94 = state.slice146 ^ state.slice94;
      state.slice42 = state.slice94 ^ state.slice42;
      state.slice76 = state.slice42 ^ state.slice76;
      // slice166 collects this chain and is combined with the terms from the slice26 and slice137
      // lines. slice26 AND slice166, XORed with slice26, leaves slice26 AND NOT slice166, while
      // slice166 AND NOT slice26, XORed with slice26, gives slice26 OR slice166. With slice26=1100
      // and slice166=1010, these are 0100 and 1110.
      state.slice166 = state.slice76 ^ state.slice166;
      state.slice76 = state.slice166 & state.slice26;
      state.slice76 = state.slice26 ^ state.slice76;
      state.slice42 = state.slice60 ^ state.slice166;
      state.slice94 = state.slice166 & state.slice26;
      state.slice94 = state.slice137 ^ state.slice94;
      state.slice146 = state.slice166 & state.slice51;
      state.slice11 = state.slice166 & ~state.slice26;
      state.slice11 = state.slice26 ^ state.slice11;
      state.slice164 = state.slice166 & state.slice137;
      state.slice164 = state.slice51 ^ state.slice164;
      state.slice98 = state.slice166 & state.slice19;
      state.slice98 = state.slice80 ^ state.slice98;
      state.slice80 = state.slice166 & state.slice80;
      state.slice80 = state.slice96 ^ state.slice80;
      state.slice159 = state.slice166 & ~state.slice62;
      state.slice159 = state.slice51 ^ state.slice159;
      state.slice20 = state.slice166 & ~state.slice26;
      state.slice20 = state.slice137 ^ state.slice20;
      state.slice101 = state.slice166 & ~state.slice26;
      state.slice101 = state.slice19 ^ state.slice101;
      state.slice152 = state.slice166 & state.slice62;
      state.slice152 = state.slice62 ^ state.slice152;
      state.slice65 = state.slice166 & ~state.slice60;
      state.slice65 = state.slice96 ^ state.slice65;
      state.slice96 = state.slice166 & state.slice26;
      state.slice96 = state.slice19 ^ state.slice96;
      // slice19 is reused only after the slice98, slice101 and slice96 steps have read the value
      // it held from the slice26 lines.
      state.slice19 = state.slice165 & ~state.slice154;
      state.slice19 = state.slice151 ^ state.slice19;
      state.slice111 = state.slice19 ^ state.slice111;
      state.slice111 = state.slice111 & ~state.slice155;
      state.slice111 = state.slice112 & ~state.slice111;
      state.slice19 = state.slice78 | state.slice165;
      state.slice19 = state.slice148 ^ state.slice19;
      state.slice19 = state.slice19 & ~state.slice155;
      state.slice19 = state.slice15 ^ state.slice19;
      state.slice19 = state.slice112 & state.slice19;
      state.slice19 = state.slice91 ^ state.slice19;
      state.slice167 = state.slice19 ^ state.slice167;
      state.slice64 = state.slice165 ^ state.slice64;
      state.slice64 = state.slice78 | state.slice64;
      state.slice64 = state.slice72 ^ state.slice64;
      state.slice156 = state.slice64 ^ state.slice156;
      state.slice111 = state.slice156 ^ state.slice111;
      state.slice145 = state.slice111 ^ state.slice145;
      state.slice168 = state.slice168 & ~state.slice83;
      state.slice169 = state.slice83 & state.slice169;
      state.slice169 = state.slice43 & state.slice169;
      state.slice170 = state.slice83 & ~state.slice170;
      state.slice170 = state.slice171 ^ state.slice170;
      state.slice170 = state.slice43 & state.slice170;
      state.slice170 = state.slice162 ^ state.slice170;
      state.slice170 = state.slice78 | state.slice170;
      state.slice172 = state.slice83 & state.slice172;
      state.slice172 = state.slice173 ^ state.slice172;
      state.slice172 = state.slice43 & state.slice172;
      state.slice172 = state.slice168 ^ state.slice172;
      state.slice172 = state.slice78 | state.slice172;
      state.slice172 = state.slice150 ^ state.slice172;
      // slice86 takes a new value here, after the long run it gated has already read the earlier
      // value.
      state.slice86 = state.slice172 ^ state.slice86;
      state.slice172 = state.slice78 | state.slice83;
      state.slice172 = state.slice129 ^ state.slice172;
      state.slice172 = state.slice155 | state.slice172;
      state.slice174 = state.slice83 & ~state.slice174;
      state.slice174 = state.slice175 ^ state.slice174;
      state.slice175 = state.slice154 | state.slice83;
      state.slice175 = state.slice78 | state.slice175;
      state.slice175 = state.slice140 ^ state.slice175;
      state.slice172 = state.slice175 ^ state.slice172;
      state.slice172 = state.slice112 & ~state.slice172;
      state.slice172 = state.slice23 ^ state.slice172;
      // slice105 collects this chain, and the lines below form its combinations with slice38 and
      // slice135. slice23 and slice172 both become slice135 OR (slice38 OR slice105) before
      // slice172 is XORed with slice105. slice173 becomes slice38 AND NOT (slice38 AND NOT
      // slice105), which is slice38 AND slice105.
      state.slice105 = state.slice172 ^ state.slice105;
      state.slice172 = state.slice38 | state.slice105;
      state.slice23 = state.slice135 | state.slice172;
      state.slice172 = state.slice135 | state.slice172;
      state.slice172 = state.slice105 ^ state.slice172;
      state.slice175 = state.slice105 ^ state.slice38;
      state.slice140 = state.slice135 | state.slice175;
      state.slice129 = state.slice175 & ~state.slice135;
      state.slice150 = state.slice175 ^ state.slice135;
      state.slice168 = state.slice38 & ~state.slice105;
      state.slice173 = state.slice38 & ~state.slice168;
      state.slice173 = state.slice135 | state.slice173;
      state.slice173 = state.slice168 ^ state.slice173;
      state.slice21 = state.slice168 ^ state.slice21;
      state.slice129 = state.slice168 ^ state.slice129;
      state.slice162 = state.slice105 & state.slice38;
      state.slice162 = state.slice162 ^ state.slice135;
      state.slice171 = state.slice105 & ~state.slice38;
      state.slice111 = state.slice38 | state.slice171;
      state.slice140 = state.slice111 ^ state.slice140;
      state.slice111 = state.slice111 & ~state.slice135;
      state.slice111 = state.slice105 ^ state.slice111;
      state.slice156 = state.slice135 | state.slice171;
      state.slice156 = state.slice175 ^ state.slice156;
      state.slice175 = state.slice171 & ~state.slice135;
      state.slice14 = state.slice171 ^ state.slice14;
      state.slice176 = state.slice83 & ~state.slice176;
      state.slice176 = state.slice128 ^ state.slice176;
      state.slice176 = state.slice43 & ~state.slice176;
      state.slice176 = state.slice174 ^ state.slice176;
      state.slice170 = state.slice176 ^ state.slice170;
      // slice28 collects this chain. The lines below combine it with the slice105, slice38 and
      // slice135 terms and mask the results by slice123. The slice32 block later pairs slice28
      // with slice32.
      state.slice28 = state.slice170 ^ state.slice28;
      state.slice172 = state.slice172 & ~state.slice28;
      state.slice172 = state.slice150 ^ state.slice172;
      state.slice170 = state.slice84 & state.slice28;
      state.slice170 = state.slice0 ^ state.slice170;
      state.slice170 = state.slice123 & ~state.slice170;
      state.slice111 = state.slice28 | state.slice111;
      state.slice1 = state.slice28 & ~state.slice1;
      state.slice1 = state.slice140 ^ state.slice1;
      state.slice84 = state.slice84 & state.slice28;
      state.slice84 = state.slice23 ^ state.slice84;
      state.slice170 = state.slice84 ^ state.slice170;
      state.slice84 = state.slice168 & ~state.slice28;
      state.slice84 = state.slice168 ^ state.slice84;
      state.slice84 = state.slice123 & ~state.slice84;
      state.slice84 = state.slice1 ^ state.slice84;
      state.slice156 = state.slice28 & ~state.slice156;
      state.slice156 = state.slice150 ^ state.slice156;
      state.slice0 = state.slice28 & ~state.slice0;
      state.slice0 = state.slice129 ^ state.slice0;
      state.slice0 = state.slice123 & ~state.slice0;
      state.slice0 = state.slice111 ^ state.slice0;
      state.slice168 = state.slice28 & ~state.slice168;
      state.slice168 = state.slice105 ^ state.slice168;
      state.slice168 = state.slice123 & ~state.slice168;
      state.slice168 = state.slice172 ^ state.slice168;
      state.slice173 = state.slice173 ^ state.slice28;
      state.slice172 = state.slice28 & ~state.slice162;
      state.slice172 = state.slice105 ^ state.slice172;
      state.slice172 = state.slice172 & state.slice123;
      state.slice172 = state.slice173 ^ state.slice172;
      state.slice162 = state.slice28 | state.slice162;
      state.slice162 = state.slice150 ^ state.slice162;
      state.slice162 = state.slice123 & ~state.slice162;
      state.slice150 = state.slice38 | state.slice28;
      state.slice14 = state.slice14 & state.slice28;
      state.slice14 = state.slice21 ^ state.slice14;
      state.slice14 = state.slice123 & ~state.slice14;
      state.slice14 = state.slice156 ^ state.slice14;
      state.slice156 = state.slice28 & ~state.slice38;
      state.slice175 = state.slice175 & state.slice28;
      state.slice175 = state.slice38 ^ state.slice175;
      state.slice162 = state.slice175 ^ state.slice162;
      state.slice175 = state.slice28 & ~state.slice38;
      state.slice177 = state.slice83 & state.slice177;
      state.slice177 = state.slice178 ^ state.slice177;
      state.slice169 = state.slice177 ^ state.slice169;
      state.slice169 = state.slice169 & ~state.slice78;
      state.slice160 = state.slice83 & ~state.slice160;
      state.slice160 = state.slice179 ^ state.slice160;
      state.slice161 = state.slice160 ^ state.slice161;
      state.slice169 = state.slice161 ^ state.slice169;
      state.slice169 = state.slice169 ^ state.slice142;
      // slice143 is rebuilt here from its entry value and from slice142 as set in the slice138
      // chain. The earlier masks by slice143, and the XOR into slice3, used that entry value.
      state.slice143 = state.slice142 & ~state.slice143;
      state.slice143 = state.slice141 ^ state.slice143;
      state.slice139 = state.slice143 ^ state.slice139;
      state.slice138 = state.slice139 ^ state.slice138;
      state.slice13 = state.slice138 ^ state.slice13;
      // slice180 collects this chain. With slice121, slice79 and slice6 it forms terms that are
      // masked by slice41 and slice112 and folded first into slice103 and slice32, then into
      // slice181 and slice53.
      state.slice180 = state.slice13 ^ state.slice180;
      state.slice13 = state.slice121 & ~state.slice180;
      state.slice138 = state.slice79 & state.slice13;
      state.slice139 = state.slice180 & state.slice121;
      state.slice141 = state.slice79 & state.slice139;
      state.slice141 = state.slice13 ^ state.slice141;
      state.slice141 = state.slice6 | state.slice141;
      state.slice13 = state.slice121 | state.slice180;
      state.slice13 = state.slice79 & ~state.slice13;
      state.slice13 = state.slice13 & state.slice6;
      state.slice13 = state.slice99 ^ state.slice13;
      state.slice99 = state.slice180 & ~state.slice121;
      state.slice142 = state.slice79 & state.slice99;
      state.slice142 = state.slice99 ^ state.slice142;
      state.slice142 = state.slice142 & state.slice6;
      state.slice138 = state.slice99 ^ state.slice138;
      state.slice161 = state.slice6 | state.slice138;
      state.slice138 = state.slice138 & state.slice6;
      state.slice99 = state.slice121 | state.slice99;
      state.slice160 = state.slice79 & state.slice99;
      state.slice160 = state.slice139 ^ state.slice160;
      state.slice138 = state.slice160 ^ state.slice138;
      state.slice99 = state.slice99 ^ state.slice79;
      state.slice99 = state.slice6 & state.slice99;
      state.slice99 = state.slice74 ^ state.slice99;
      state.slice99 = state.slice41 & ~state.slice99;
      state.slice74 = state.slice180 & ~state.slice6;
      state.slice74 = state.slice119 ^ state.slice74;
      state.slice74 = state.slice41 & ~state.slice74;
      state.slice74 = state.slice138 ^ state.slice74;
      state.slice74 = state.slice74 & ~state.slice112;
      state.slice138 = state.slice180 ^ state.slice121;
      state.slice58 = state.slice138 ^ state.slice58;
      state.slice58 = state.slice41 & state.slice58;
      state.slice58 = state.slice13 ^ state.slice58;
      state.slice13 = state.slice79 & ~state.slice138;
      state.slice13 = state.slice121 ^ state.slice13;
      state.slice119 = state.slice6 | state.slice13;
      state.slice13 = state.slice6 | state.slice13;
      state.slice160 = state.slice79 & ~state.slice138;
      state.slice160 = state.slice180 ^ state.slice160;
      state.slice13 = state.slice160 ^ state.slice13;
      state.slice13 = state.slice41 & ~state.slice13;
      state.slice13 = state.slice161 ^ state.slice13;
      state.slice13 = state.slice13 & ~state.slice112;
      state.slice161 = state.slice79 & ~state.slice138;
      state.slice161 = state.slice6 | state.slice161;
      state.slice139 = state.slice79 & ~state.slice180;
      state.slice139 = state.slice138 ^ state.slice139;
      state.slice139 = state.slice139 ^ state.slice6;
      state.slice61 = state.slice180 ^ state.slice61;
      state.slice141 = state.slice61 ^ state.slice141;
      state.slice82 = state.slice141 ^ state.slice82;
      state.slice13 = state.slice82 ^ state.slice13;
      state.slice103 = state.slice13 ^ state.slice103;
      // slice103 has just been rebuilt, so this mask uses the new value, while the slice86 run
      // above read slice103 as it was on entry.
      state.slice94 = state.slice94 & ~state.slice103;
      state.slice13 = state.slice41 & state.slice61;
      state.slice13 = state.slice139 ^ state.slice13;
      state.slice74 = state.slice13 ^ state.slice74;
      state.slice32 = state.slice74 ^ state.slice32;
      // slice32 collects its chain, and the lines below form its combinations with slice28 and
      // slice38. slice82 and slice141 both start as (slice32 AND NOT slice28) AND NOT slice38.
      // slice129 equals slice28 AND slice32, because slice28 AND NOT (slice28 AND NOT slice32)
      // keeps only the shared bits.
      state.slice74 = state.slice32 ^ state.slice28;
      state.slice13 = state.slice38 | state.slice32;
      state.slice13 = state.slice74 ^ state.slice13;
      state.slice139 = state.slice32 & ~state.slice28;
      state.slice82 = state.slice139 & ~state.slice38;
      state.slice141 = state.slice139 & ~state.slice38;
      state.slice179 = state.slice28 | state.slice139;
      state.slice177 = state.slice179 & ~state.slice38;
      state.slice178 = state.slice179 & ~state.slice38;
      state.slice178 = state.slice28 ^ state.slice178;
      state.slice175 = state.slice139 ^ state.slice175;
      state.slice21 = state.slice139 & ~state.slice38;
      state.slice21 = state.slice28 ^ state.slice21;
      state.slice173 = state.slice32 | state.slice28;
      state.slice150 = state.slice173 ^ state.slice150;
      state.slice173 = state.slice32 & ~state.slice38;
      state.slice111 = state.slice28 & ~state.slice32;
      state.slice141 = state.slice111 ^ state.slice141;
      state.slice129 = state.slice28 & ~state.slice111;
      state.slice177 = state.slice129 ^ state.slice177;
      state.slice1 = state.slice38 | state.slice129;
      state.slice1 = state.slice111 ^ state.slice1;
      state.slice23 = state.slice111 & ~state.slice38;
      state.slice23 = state.slice179 ^ state.slice23;
      state.slice179 = state.slice111 ^ state.slice38;
      state.slice140 = state.slice32 & ~state.slice38;
      state.slice140 = state.slice32 ^ state.slice140;
      state.slice176 = state.slice32 & state.slice28;
      state.slice176 = state.slice176 & ~state.slice38;
      state.slice176 = state.slice129 ^ state.slice176;
      state.slice119 = state.slice61 ^ state.slice119;
      state.slice119 = state.slice41 & state.slice119;
      state.slice161 = state.slice61 ^ state.slice161;
      state.slice119 = state.slice161 ^ state.slice119;
      state.slice119 = state.slice119 | state.slice112;
      state.slice119 = state.slice58 ^ state.slice119;
      state.slice181 = state.slice119 ^ state.slice181;
      state.slice119 = state.slice79 & state.slice180;
      state.slice119 = state.slice138 ^ state.slice119;
      state.slice138 = state.slice6 & state.slice119;
      state.slice138 = state.slice61 ^ state.slice138;
      state.slice99 = state.slice138 ^ state.slice99;
      state.slice119 = state.slice6 & ~state.slice119;
      state.slice119 = state.slice160 ^ state.slice119;
      state.slice119 = state.slice41 & state.slice119;
      state.slice119 = state.slice142 ^ state.slice119;
      state.slice119 = state.slice112 | state.slice119;
      state.slice119 = state.slice99 ^ state.slice119;
      // slice53 collects the slice180 terms. The final block mixes it with the slice56 and
      // slice136 terms and the rebuilt slice48, masking by the rebuilt slice59. slice136 AND NOT
      // slice53 is formed as (slice53 AND slice136) XOR slice136: with slice136=1100 and
      // slice53=1010, that is 1000 XOR 1100 = 0100.
      state.slice53 = state.slice119 ^ state.slice53;
      state.slice119 = state.slice53 & state.slice136;
      state.slice119 = state.slice136 ^ state.slice119;
      state.slice119 = state.slice48 & ~state.slice119;
      state.slice99 = state.slice53 & state.slice17;
      state.slice99 = state.slice136 ^ state.slice99;
      // slice142 and slice99 receive the same value, slice48 AND NOT slice99, because the first
      // write goes to slice142 and the second line still reads slice99 as set just above.
      state.slice142 = state.slice48 & ~state.slice99;
      state.slice99 = state.slice48 & ~state.slice99;
      state.slice160 = state.slice136 ^ state.slice53;
      state.slice160 = state.slice48 & ~state.slice160;
      state.slice138 = state.slice53 & state.slice114;
      state.slice138 = state.slice114 ^ state.slice138;
      state.slice61 = state.slice48 & ~state.slice53;
      state.slice58 = state.slice53 & state.slice136;
      state.slice58 = state.slice25 ^ state.slice58;
      state.slice58 = state.slice48 & ~state.slice58;
      state.slice161 = state.slice53 & ~state.slice17;
      state.slice161 = state.slice18 ^ state.slice161;
      state.slice61 = state.slice161 ^ state.slice61;
      state.slice119 = state.slice161 ^ state.slice119;
      state.slice119 = state.slice119 & ~state.slice59;
      state.slice161 = state.slice53 & ~state.slice136;
      state.slice161 = state.slice18 ^ state.slice161;
      state.slice161 = state.slice48 & state.slice161;
      state.slice129 = state.slice53 & state.slice18;
      state.slice129 = state.slice18 ^ state.slice129;
      state.slice174 = state.slice53 & ~state.slice18;
      state.slice174 = state.slice56 ^ state.slice174;
      state.slice160 = state.slice174 ^ state.slice160;
      state.slice160 = state.slice160 & ~state.slice59;
      // slice102 still holds slice136 OR slice56 here, so the two masks keep the slice53 bits that
      // lie outside that OR and outside slice48.
      state.slice102 = state.slice53 & ~state.slice102;
      state.slice102 = state.slice102 & ~state.slice48;
      state.slice102 = state.slice59 | state.slice102;
      state.slice102 = state.slice61 ^ state.slice102;
      state.slice61 = state.slice53 & state.slice56;
      state.slice61 = state.slice25 ^ state.slice61;
      state.slice61 = state.slice48 & ~state.slice61;
      state.slice174 = state.slice53 & state.slice136;
      state.slice174 = state.slice48 & ~state.slice174;
      state.slice174 = state.slice138 ^ state.slice174;
      state.slice174 = state.slice174 & ~state.slice59;
      state.slice171 = state.slice53 & ~state.slice18;
      state.slice171 = state.slice136 ^ state.slice171;
      state.slice157 = state.slice171 ^ state.slice157;
      // The closing XOR folds slice157 into slice163. slice157 is slice48 AND NOT slice17, XORed
      // with the slice171 term, and slice163 is the value left by the slice59 OR in the slice83
      // block. All results stay in the shared fields, since the method returns nothing.
      state.slice163 = state.slice157 ^ state.slice163;
   }
}
