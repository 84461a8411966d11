<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Ordens de reinstalação pendentes</h2>
<jsp:include page="/SolicitarOrdemServicoReinstalacaoPendenteSerlvetHelper"><jsp:param name="acao" value="1"/></jsp:include>
<p>${mensagem}</p>
<p:tabela titulo="Veículos para reinstalação" valor="${listaVeiculosReinstalacao}"/>
<p:tabela titulo="Contratos com veículo retirado" valor="${listaContratoVeiculosRetirada}"/>
<form method="post" action="${pageContext.request.contextPath}/SolicitarOrdemServicoReinstalacaoPendenteSerlvetHelper">
	<input type="hidden" name="acao" value="2"/>
	Veículo <select name="veiculoReislatacao"><c:forEach items="${listaVeiculosReinstalacao}" var="v"><option value="${v.codigo}">${v.placa}</option></c:forEach></select>
	Contrato <select name="codContratoVeiculoRetirada"><c:forEach items="${listaContratoVeiculosRetirada}" var="c"><option value="${c.numeroContrato}">${c.numeroContrato} - ${c.veiculo.placa}</option></c:forEach></select>
	<button type="submit">Gerar ordem de serviço</button>
</form>
