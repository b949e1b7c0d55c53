package unnamed

class RuleResult(val rule: Rule)
