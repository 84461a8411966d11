<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>Retirada de equipamento</h2>
<form method="post" action="${pageContext.request.contextPath}/SolicitarRetiradaEquipamentoServletHelper">
	<input type="hidden" name="acao" value="1"/>
	Contrato <input type="text" name="numeroContrato"/> <button type="submit">Solicitar retirada</button>
</form>
