package com.jetbrains.rdserver.actions;

// The schedule that initTable derives its key part from: two constants, mixed with a salt on demand.
class KeySchedule {
  private final long first;
  private final long second;

  private KeySchedule(long first, long second) {
    this.first = first;
    this.second = second;
  }

  // Builds a schedule from two constants; the third argument is not used (its only caller passes null).
  static KeySchedule create(long first, long second, Object ignored) {
    return new KeySchedule(first, second);
  }

  // Mixes the salt with the schedule's constants into one long.
  long derive(long salt) {
    long mixed = (salt ^ first) * 0x9e3779b97f4a7c15L;
    return Long.rotateLeft(mixed, 31) ^ second;
  }
}
