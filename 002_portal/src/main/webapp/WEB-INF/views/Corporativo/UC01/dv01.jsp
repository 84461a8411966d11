<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Contratos</h2>
<jsp:include page="/PesquisarContratosServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	<p>De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Serviço <input type="text" name="codigoServicocontratado"/>
		Situação <input type="text" name="statusContrato"/> Placa <input type="text" name="numeroPlaca"/> Chassi <input type="text" name="numeroChassi"/></p>
	<p>Cliente <input type="text" name="nomeCliente"/> CPF/CNPJ <input type="text" name="numeroCpfCnpj"/> Proposta <input type="text" name="numeroProposta"/>
		Página <input type="text" name="pagina"/> <label><input type="checkbox" name="valida_contrato" value="true"/> validar contrato</label>
		<button type="submit">Pesquisar contratos</button></p>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	Contrato <input type="text" name="numeroContrato"/> <button type="submit">Detalhar</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/>
	<button type="submit">Contratos dos últimos 60 dias</button>
</form>
<p:tabela titulo="Serviços contratados" valor="${servicosContrados}"/>
<p:tabela titulo="Contratos" valor="${contratos}"/>
<p:tabela titulo="Paginação" valor="${paginacao}"/>
<p:tabela titulo="Contrato" valor="${contrato}"/>
<p:tabela titulo="Contratos dos últimos 60 dias" valor="${servicosContradosResumido}"/>
